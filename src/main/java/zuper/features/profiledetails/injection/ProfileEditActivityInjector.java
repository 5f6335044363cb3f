/*
 * Static setters that inject a ProfileDetailFragment. One stores the view-model factory;
 * setRepository stores the given AppPreferences in the fragment's preferencesHelper field.
 */
package zuper.features.profiledetails.injection;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.prefs.AppPreferences;

public final class ProfileEditActivityInjector {

    public static void setViewModelFactory(ProfileDetailFragment target, ViewModelProvider.Factory factory) {
        target.viewModelFactory = factory;
    }

    public static void setRepository(ProfileDetailFragment target, AppPreferences contactPreferences) {
        target.preferencesHelper = contactPreferences;
    }

}
