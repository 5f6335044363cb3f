/*
 * Declares the dagger.android injector for EmployeeFileUploadActivity, with a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.newemployeefile.EmployeeFileUploadActivity;

public interface EmployeeFileUploadActivityInjector extends AndroidInjector<EmployeeFileUploadActivity> {
    interface Factory extends AndroidInjector.Factory<EmployeeFileUploadActivity> {
    }
}
