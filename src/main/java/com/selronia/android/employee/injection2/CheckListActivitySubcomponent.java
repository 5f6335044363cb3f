/*
 * Injector contract for CheckListActivity; its nested Builder is the AndroidInjector.Factory that
 * produces that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.job_checklist.CheckListActivity;

public interface CheckListActivitySubcomponent extends AndroidInjector<CheckListActivity> {

    interface Builder extends AndroidInjector.Factory<CheckListActivity> {
    }
}
