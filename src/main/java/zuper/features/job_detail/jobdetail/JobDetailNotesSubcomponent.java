package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.ContractFragment;

/**
 * Injects ContractFragment through dagger.android. Builder creates the injector for each instance.
 */
public interface JobDetailNotesSubcomponent extends AndroidInjector<ContractFragment> {
  interface Builder extends AndroidInjector.Factory<ContractFragment> {
  }
}
