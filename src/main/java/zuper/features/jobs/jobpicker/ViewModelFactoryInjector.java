/*
 * Assigns the given ViewModelProvider.Factory straight to the viewModelFactory field of a
 * JobPickerActivity.
 */
package zuper.features.jobs.jobpicker;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void bindViewModelFactory(JobPickerActivity jobPickerActivity,
            ViewModelProvider.Factory viewModelFactory) {
        jobPickerActivity.viewModelFactory = viewModelFactory;
    }
}
