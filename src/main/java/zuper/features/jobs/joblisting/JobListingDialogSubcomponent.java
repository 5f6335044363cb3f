/*
 * Declares a dagger-android injector for JobRoutesFragment, with a nested Builder as its factory.
 */
package zuper.features.jobs.joblisting;

import dagger.android.AndroidInjector;

import zuper.features.jobs.joblisting.fragment.JobRoutesFragment;

public interface JobListingDialogSubcomponent extends AndroidInjector<JobRoutesFragment> {
    interface Builder extends AndroidInjector.Factory<JobRoutesFragment> {
    }
}
