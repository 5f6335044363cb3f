/*
 * Static setter that injects the view-model factory into a WorkHoursFragment by writing its field
 * directly.
 */
package zuper.features.profiledetails.injection;

import androidx.lifecycle.ViewModelProvider;

public final class ProfileEditFragmentInjector {

    public static void setViewModelFactory(WorkHoursFragment target, ViewModelProvider.Factory factory) {
        target.viewModelFactory = factory;
    }

}
