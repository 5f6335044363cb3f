/*
 * Dagger Android injector for NewJobFragment, with a Builder that creates the injector for each
 * fragment.
 */
package zuper.features.jobs.newjob;

import dagger.android.AndroidInjector;
import zuper.features.jobs.newjob.adapter.NewJobFragment;

public interface JobDetailsStepSubcomponent extends AndroidInjector<NewJobFragment> {
    interface Builder extends AndroidInjector.Factory<NewJobFragment> {
    }
}
