/*
 * Injector contract for JobEditAddressActivity; its nested Builder is the AndroidInjector.Factory
 * that produces that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.job_edit.JobEditAddressActivity;

public interface JobEditAddressActivitySubcomponent extends AndroidInjector<JobEditAddressActivity> {

    interface Builder extends AndroidInjector.Factory<JobEditAddressActivity> {
    }
}
