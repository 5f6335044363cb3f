/*
 * Declares a dagger-android injector for FilterDialogFragment, with a nested Builder as its
 * factory.
 */
package zuper.features.jobs.joblisting;

import dagger.android.AndroidInjector;

import zuper.features.jobs.joblisting.filter.FilterDialogFragment;

public interface JobListingFragmentSubcomponent extends AndroidInjector<FilterDialogFragment> {
    interface Builder extends AndroidInjector.Factory<FilterDialogFragment> {
    }
}
