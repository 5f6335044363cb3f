/*
 * Static helpers that assign injected objects straight into JobCardActivity's fields; each call
 * only does the assignment, so the activity must already exist.
 */
package zuper.features.job_detail.jobcard;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;

public final class JobCardInjector {
  public static void injectViewModelFactory(JobCardActivity jobCardActivity,
      ViewModelProvider.Factory factory) {
    jobCardActivity.appViewModelFactory = factory;
  }

  public static void injectUtil(JobCardActivity jobCardActivity, AppUtils appUtils) {
    jobCardActivity.commonUtils = appUtils;
  }
}
