/*
 * Copies each dependency it is given into a JobPreviewFragment field, with one static setter per
 * dependency. The fragment's fields are complete only after every setter has run. Setter and field
 * names differ: setSessionData stores the ConfigManager in repository, setRepository stores the
 * AppPreferences in preferences, and setCoreState stores the AnalyticsService in analyticsService.
 */
package zuper.features.jobs.newjob.adapter;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class NewJobActivityInjector {

  public static void setCoreState(JobPreviewFragment instance,  AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void setSessionData(JobPreviewFragment instance,   ConfigManager configManager) {
    instance.repository = configManager;
  }

  public static void setNavigator(JobPreviewFragment instance,  Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setRepository(JobPreviewFragment instance,   AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void setViewModelFactory(JobPreviewFragment instance,   ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
