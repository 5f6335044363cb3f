package zuper.features.job_checklist;

import androidx.lifecycle.l0;

public final class CheckListActivityInjector {
    /**
     * The field is written directly, so appViewModelFactory must stay non-private.
     */
    public static void injectViewModelFactory(CheckListActivity checkListActivity, l0.b viewModelFactory) {
        checkListActivity.appViewModelFactory = viewModelFactory;
    }
}
