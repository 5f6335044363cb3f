/*
 * Member injector contract for UpdateJobCustomFieldsActivity; the nested Builder is the
 * AndroidInjector.Factory that builds this injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.job_edit.UpdateJobCustomFieldsActivity;

public interface UpdateJobCustomFieldsActivitySubcomponent extends AndroidInjector<UpdateJobCustomFieldsActivity> {

    interface Builder extends AndroidInjector.Factory<UpdateJobCustomFieldsActivity> {
    }
}
