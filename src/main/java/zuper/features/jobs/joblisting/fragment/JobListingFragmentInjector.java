/*
 * Static setters that place each dependency straight into a package-visible field of
 * JobRoutesFragment: utilities, config manager, location cache, navigator and view-model factory.
 * Each method is one assignment, so a field holds its value only after the matching setter has
 * run.
 */
package zuper.features.jobs.joblisting.fragment;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.LocationCache;
import zuper.libraries.navigation.Navigator;

public final class JobListingFragmentInjector {
  public static void injectUtils(JobRoutesFragment instance, AppUtils utils) {
    instance.connectivityUtil = utils;
  }

  public static void injectRepository(JobRoutesFragment instance, ConfigManager repository) {
    instance.configManager = repository;
  }

  public static void injectDataSource(JobRoutesFragment instance, LocationCache locationCache) {
    instance.locationCache = locationCache;
  }

  public static void injectNavigator(JobRoutesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(JobRoutesFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
