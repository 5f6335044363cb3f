package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobChatFragment;

/**
 * Injects JobChatFragment through dagger.android. Builder creates the injector for each instance.
 */
public interface JobDetailSummarySubcomponent extends AndroidInjector<JobChatFragment> {
  interface Builder extends AndroidInjector.Factory<JobChatFragment> {
  }
}
