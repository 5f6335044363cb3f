/*
 * Assigns the navigator and view-model factory to NewJobActivity's package-visible fields. The
 * factory must be assigned before onCreate, which uses it to build the view model, and the
 * navigator before a dialog button builds an intent with it.
 */
package zuper.features.jobs.newjob;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class NewJobActivityInjector {
    public static void injectNavigator(NewJobActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(NewJobActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
