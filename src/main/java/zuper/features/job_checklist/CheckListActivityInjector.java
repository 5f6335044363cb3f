/*
 * Stores the given ViewModelProvider.Factory in CheckListActivity's appViewModelFactory field,
 * replacing any factory already there.
 */
package zuper.features.job_checklist;

import androidx.lifecycle.ViewModelProvider;

public final class CheckListActivityInjector {
    public static void injectViewModelFactory(CheckListActivity checkListActivity, ViewModelProvider.Factory viewModelFactory) {
        checkListActivity.appViewModelFactory = viewModelFactory;
    }
}
