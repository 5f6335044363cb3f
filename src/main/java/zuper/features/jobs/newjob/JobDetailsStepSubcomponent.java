package zuper.features.jobs.newjob;

import dagger.android.b;
import zuper.features.jobs.newjob.adapter.NewJobFragment;

/**
 * Typed to NewJobFragment, the page tagged "NewJobDetailsFragment" in NewJobActivity.
 */
public interface JobDetailsStepSubcomponent extends b<NewJobFragment> {
    interface Builder extends b.a<NewJobFragment> {
    }
}
