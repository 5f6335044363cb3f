/*
 * Injector contract for JobCardActivity; its nested Builder is the AndroidInjector.Factory that
 * creates it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.job_detail.jobcard.JobCardActivity;

public interface JobCardActivitySubcomponent extends AndroidInjector<JobCardActivity> {

    interface Builder extends AndroidInjector.Factory<JobCardActivity> {
    }
}
