package zuper.features.jobs.joblisting.filter;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injects the ViewModel factory into {@link FilterDialogFragment}.
 */
public final class FilterDialogInjector {
    /**
     * Must be set before onCreateView builds the view model.
     */
    public static void setViewModelFactory(FilterDialogFragment fragment , ViewModelProvider.Factory factory){
        fragment.viewModelFactory  = factory;
    }
}
