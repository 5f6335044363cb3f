/*
 * Declares a dagger-android injector for JobRouteMapFragment, with a nested Builder as factory.
 */
package zuper.features.jobs.joblisting;

import dagger.android.AndroidInjector;

import zuper.features.jobs.joblisting.map.JobRouteMapFragment;

public interface JobListingPageSubcomponent extends AndroidInjector<JobRouteMapFragment> {
    interface Builder extends AndroidInjector.Factory<JobRouteMapFragment> {
    }
}
