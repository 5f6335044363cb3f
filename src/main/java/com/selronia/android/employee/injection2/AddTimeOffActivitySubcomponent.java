/*
 * Injector contract for AddTimeOffActivity; its nested Builder is the AndroidInjector.Factory that
 * produces that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.timesheet.timeoff.AddTimeOffActivity;

public interface AddTimeOffActivitySubcomponent extends AndroidInjector<AddTimeOffActivity> {

    interface Builder extends AndroidInjector.Factory<AddTimeOffActivity> {
    }
}
