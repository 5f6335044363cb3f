/*
 * Four static setters put a JobNotesFragment's collaborators into its fields: the AppPreferences
 * instance, an UploadQueue, the navigator and the view-model factory. None depends on another, so
 * order does not matter. Each replaces the field's current value with the argument, without a null
 * check.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueue;

public final class JobNotesFragmentInjector {

    public static void setPreferencesHelper(
            JobNotesFragment fragment, AppPreferences preferencesHelper
    ) {

        // The preferences instance goes into the field named preferencesHelper.
        fragment.preferencesHelper = preferencesHelper;
    }

    public static void setUploadQueue(
            JobNotesFragment fragment, UploadQueue uploadQueue
    ) {

        fragment.uploadQueue = uploadQueue;
    }

    public static void setNavigator(
            JobNotesFragment fragment, Navigator navigator
    ) {

        fragment.navigator = navigator;
    }

    public static void setViewModelFactory(
            JobNotesFragment fragment,
            ViewModelProvider.Factory factory
    ) {

        fragment.viewModelFactory = factory;
    }

}
