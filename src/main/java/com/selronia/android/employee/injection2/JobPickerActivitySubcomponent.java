/*
 * Injector contract for JobPickerActivity, whose nested Builder serves as the
 * AndroidInjector.Factory that creates the injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.jobs.jobpicker.JobPickerActivity;

public interface JobPickerActivitySubcomponent extends AndroidInjector<JobPickerActivity> {

    interface Builder extends AndroidInjector.Factory<JobPickerActivity> {
    }
}
