package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.mapping.ChecklistDialogFragment;

/**
 * Injects ChecklistDialogFragment through dagger.android. Builder creates the injector for each
 * instance.
 */
public interface JobDetailMappingSubcomponent extends AndroidInjector<ChecklistDialogFragment> {
  interface Builder extends AndroidInjector.Factory<ChecklistDialogFragment> {
  }
}
