/*
 * Declares the injector for JobListingActivity, created through the nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.jobs.joblisting.JobListingActivity;

public interface JobListingActivitySubcomponent extends AndroidInjector<JobListingActivity> {

    interface Builder extends AndroidInjector.Factory<JobListingActivity> {
    }
}
