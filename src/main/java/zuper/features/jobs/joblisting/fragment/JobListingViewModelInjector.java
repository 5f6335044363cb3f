/*
 * Static setters that assign dependencies to package-visible fields of JobListingFragment.
 * AppUtils goes into commonUtils and the EventBus into eventEmitter. Each method is one plain
 * assignment, so a field is populated only after its setter runs.
 */
package zuper.features.jobs.joblisting.fragment;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.navigation.Navigator;

public final class JobListingViewModelInjector {
  public static void injectUtils(JobListingFragment instance, AppUtils utils) {
    instance.commonUtils = utils;
  }

  public static void injectRepository(JobListingFragment instance, ConfigManager repository) {
    instance.configManager = repository;
  }

  public static void injectDataSource(JobListingFragment instance, EventBus emitter) {
    instance.eventEmitter = emitter;
  }

  public static void injectNavigator(JobListingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(JobListingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
