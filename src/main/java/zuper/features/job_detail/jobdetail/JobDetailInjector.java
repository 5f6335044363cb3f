/*
 * Static setters that write each injected dependency directly into a field of JobDetailActivity,
 * one method per field. Each method only performs the assignment with no null check and no
 * ordering between them, so the activity instance must exist before any is called and the fields
 * must be reachable from this package. Nothing here reads the fields back; their use is up to the
 * activity.
 */
package zuper.features.job_detail.jobdetail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import zuper.features.job_detail.jobdetail.views.JobDetailPagerAdapter;
import zuper.libraries.core.attendance.TimesheetManager;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.navigation.Navigator;

public final class JobDetailInjector {
  public static void injectConfigManager(JobDetailActivity jobDetailActivity,
      ConfigManager configManager) {
    jobDetailActivity.configManager = configManager;
  }

  public static void injectEventBus(JobDetailActivity jobDetailActivity, EventBus eventBus) {
    jobDetailActivity.eventBus = eventBus;
  }

  public static void injectFragmentInjector(JobDetailActivity jobDetailActivity,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // The stored DispatchingAndroidInjector is the dagger.android type that routes a Fragment to
    // the injector registered for its concrete class.
    jobDetailActivity.fragmentInjector = dispatchingAndroidInjector;
  }

  public static void injectNavigator(JobDetailActivity jobDetailActivity, Navigator navigator) {
    jobDetailActivity.navigator = navigator;
  }

  public static void injectPagerAdapter(JobDetailActivity jobDetailActivity,
      JobDetailPagerAdapter jobDetailPagerAdapter) {
    jobDetailActivity.pagerAdapter = jobDetailPagerAdapter;
  }

  public static void injectTimesheetManager(JobDetailActivity jobDetailActivity,
      TimesheetManager timesheetManager) {
    jobDetailActivity.timesheetManager = timesheetManager;
  }

  public static void injectViewModelFactory(JobDetailActivity jobDetailActivity,
      ViewModelProvider.Factory factory) {
    // This factory is the one the activity holds for creating its view models; replacing it
    // changes how every view model on this screen is built.
    jobDetailActivity.viewModelFactory = factory;
  }
}
