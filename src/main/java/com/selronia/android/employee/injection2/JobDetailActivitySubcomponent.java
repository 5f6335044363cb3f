/*
 * Declares how JobDetailActivity is injected; the nested Builder serves as the
 * AndroidInjector.Factory creating its injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.job_detail.jobdetail.JobDetailActivity;

public interface JobDetailActivitySubcomponent extends AndroidInjector<JobDetailActivity> {

    interface Builder extends AndroidInjector.Factory<JobDetailActivity> {
    }
}
