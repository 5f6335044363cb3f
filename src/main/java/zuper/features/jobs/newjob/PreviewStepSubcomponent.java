package zuper.features.jobs.newjob;

import dagger.android.b;
import zuper.features.jobs.newjob.adapter.JobPreviewFragment;

/**
 * Typed to JobPreviewFragment, the last page added in every NewJobActivity flow.
 */
public interface PreviewStepSubcomponent extends b<JobPreviewFragment> {
    interface Builder extends b.a<JobPreviewFragment> {
    }
}
