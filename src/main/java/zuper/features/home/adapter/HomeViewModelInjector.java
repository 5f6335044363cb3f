/*
 * Static setters that place an AppPreferences, a Navigator and a ViewModelProvider.Factory into a
 * BroadcastFragment's fields, so the fragment's dependencies are supplied from outside it.
 */
package zuper.features.home.adapter;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class HomeViewModelInjector {

	public static void setRepository(BroadcastFragment instance, AppPreferences repository) {
		instance.preferencesHelper = repository;
	}

	public static void setNavigation(BroadcastFragment instance, Navigator navigation) {
		instance.navigator = navigation;
	}

	public static void setViewModelFactory(BroadcastFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
