package zuper.features.jobs.jobpicker;

import androidx.lifecycle.l0;

/**
 * Assigns the factory straight into the activity field, with no null check.
 */
public final class ViewModelFactoryInjector {
    public static void bindViewModelFactory(JobPickerActivity jobPickerActivity,
            l0.b viewModelFactory) {
        jobPickerActivity.viewModelFactory = viewModelFactory;
    }
}
