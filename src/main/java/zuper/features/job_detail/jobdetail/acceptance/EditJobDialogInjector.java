/*
 * Static helper that stores a ViewModelProvider.Factory in an EditJobDialog's viewModelFactory
 * field, as a plain assignment with no null check.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

public final class EditJobDialogInjector {

    public static void setViewModelFactory(
            EditJobDialog dialog,
            ViewModelProvider.Factory viewModelFactory
    ) {
        dialog.viewModelFactory = viewModelFactory;
    }
}
