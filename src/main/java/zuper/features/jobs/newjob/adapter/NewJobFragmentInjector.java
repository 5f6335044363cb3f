/*
 * Copies each dependency it is given into a NewJobFragment field, with one static setter per
 * dependency. The fragment's fields are complete only after every setter has run. Setter and field
 * names differ: setCoreState stores the AnalyticsService in analyticsService, setSessionData
 * stores the ConfigManager in configManager, and setRepository stores the AppPreferences in
 * preferencesHelper.
 */
package zuper.features.jobs.newjob.adapter;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class NewJobFragmentInjector {

  public static void setCoreState(NewJobFragment instance,   AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void setSessionData(NewJobFragment instance,   ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void setNavigator(NewJobFragment instance,   Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setRepository(NewJobFragment instance,   AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void setViewModelFactory(NewJobFragment instance,   ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
