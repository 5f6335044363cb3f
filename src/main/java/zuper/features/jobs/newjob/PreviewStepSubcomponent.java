package zuper.features.jobs.newjob;

import dagger.android.AndroidInjector;
import zuper.features.jobs.newjob.adapter.JobPreviewFragment;

/**
 * Dagger Android injector for JobPreviewFragment, with a Builder that creates the injector for
 * each fragment.
 */
public interface PreviewStepSubcomponent extends AndroidInjector<JobPreviewFragment> {
    interface Builder extends AndroidInjector.Factory<JobPreviewFragment> {
    }
}
