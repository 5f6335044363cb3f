/*
 * Declares a dagger-android injector for JobListingFragment, with a nested Builder as its factory.
 */
package zuper.features.jobs.joblisting;

import dagger.android.AndroidInjector;

import zuper.features.jobs.joblisting.fragment.JobListingFragment;

public interface JobListingActivitySubcomponent extends AndroidInjector<JobListingFragment> {
    interface Builder extends AndroidInjector.Factory<JobListingFragment> {
    }
}
