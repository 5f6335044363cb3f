/*
 * Dagger factory that produces CheckListViewModel from three providers: a MiscRepository, AppUtils
 * and a ChecklistDraftDao. create() wraps the providers; get() resolves each one and passes the
 * values to newInstance(), which calls the view-model constructor.
 */
package zuper.features.job_checklist;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;

public final class CheckListViewModelFactory implements dagger.internal.Factory<CheckListViewModel> {
    private final javax.inject.Provider<ChecklistDraftDao> databaseProvider;
    private final javax.inject.Provider<MiscRepository> dataSourceProvider;
    private final javax.inject.Provider<AppUtils> utilProvider;

    /**
     * The parameter order (repository, utils, dao) must match create() and the view-model
     * constructor; the fields are final, so the providers are fixed once the factory is built.
     */
    public CheckListViewModelFactory(javax.inject.Provider<MiscRepository> dataSourceProvider, javax.inject.Provider<AppUtils> utilProvider, javax.inject.Provider<ChecklistDraftDao> databaseProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.utilProvider = utilProvider;
        this.databaseProvider = databaseProvider;
    }

    public static CheckListViewModelFactory create(javax.inject.Provider<MiscRepository> dataSourceProvider, javax.inject.Provider<AppUtils> utilProvider, javax.inject.Provider<ChecklistDraftDao> databaseProvider) {
        return new CheckListViewModelFactory(dataSourceProvider, utilProvider, databaseProvider);
    }

    public static CheckListViewModel newInstance(MiscRepository miscRepository, AppUtils appUtils, ChecklistDraftDao checklistDraftDao) {
        return new CheckListViewModel(miscRepository, appUtils, checklistDraftDao);
    }

    @Override // javax.inject.Provider
    public CheckListViewModel get() {
        // Providers are resolved in constructor order, once per call, so each get() returns a
        // separate view model; if a provider throws, the constructor never runs.
        return newInstance(this.dataSourceProvider.get(), this.utilProvider.get(), this.databaseProvider.get());
    }
}
