package zuper.features.job_checklist;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;

public final class CheckListViewModelFactory implements i.a.d<CheckListViewModel> {
    private final m.a.a<ChecklistDraftDao> databaseProvider;
    private final m.a.a<MiscRepository> dataSourceProvider;
    private final m.a.a<AppUtils> utilProvider;

    /**
     * Constructor order is dataSource, util, database, while the fields are declared in another
     * order; match them by name.
     */
    public CheckListViewModelFactory(m.a.a<MiscRepository> dataSourceProvider, m.a.a<AppUtils> utilProvider, m.a.a<ChecklistDraftDao> databaseProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.utilProvider = utilProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Same argument order as the constructor and newInstance; swapping two providers of different
     * types fails to compile.
     */
    public static CheckListViewModelFactory create(m.a.a<MiscRepository> dataSourceProvider, m.a.a<AppUtils> utilProvider, m.a.a<ChecklistDraftDao> databaseProvider) {
        return new CheckListViewModelFactory(dataSourceProvider, utilProvider, databaseProvider);
    }

    public static CheckListViewModel newInstance(MiscRepository miscRepository, AppUtils appUtils, ChecklistDraftDao checklistDraftDao) {
        return new CheckListViewModel(miscRepository, appUtils, checklistDraftDao);
    }

    @Override // m.a.a
    public CheckListViewModel get() {
        // All three providers are read on every get(), so each view model gets whatever they
        // return at that moment.
        return newInstance(this.dataSourceProvider.get(), this.utilProvider.get(), this.databaseProvider.get());
    }
}
