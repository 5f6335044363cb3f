package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobNotesFragment;

/**
 * Injects JobNotesFragment through dagger.android. Builder creates the injector for each instance.
 */
public interface JobDetailSignatureSubcomponent extends AndroidInjector<JobNotesFragment> {
  interface Builder extends AndroidInjector.Factory<JobNotesFragment> {
  }
}
