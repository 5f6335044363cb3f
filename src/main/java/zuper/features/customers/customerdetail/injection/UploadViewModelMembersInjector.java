/*
 * Static helpers that set four fields of a CustomerNotesFragment: navigator, preferencesHelper,
 * uploadQueue and viewModelFactory. Each method only assigns, so calls can come in any order and a
 * later call overwrites an earlier value.
 */
package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueue;

public final class UploadViewModelMembersInjector {
    public static void injectNavigator(CustomerNotesFragment instance,
            Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores the AppPreferences in the preferencesHelper field.
     */
    public static void injectLocalStore(CustomerNotesFragment instance,
            AppPreferences preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }

    public static void injectUploadQueue(CustomerNotesFragment instance,
            UploadQueue uploadQueue) {
        instance.uploadQueue = uploadQueue;
    }

    public static void injectViewModelFactory(CustomerNotesFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
