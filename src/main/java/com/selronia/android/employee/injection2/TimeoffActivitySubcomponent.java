/*
 * Injector contract for TimeoffActivity; its nested Builder is the AndroidInjector.Factory that
 * creates that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.timesheet.timeoff.TimeoffActivity;

public interface TimeoffActivitySubcomponent extends AndroidInjector<TimeoffActivity> {

    interface Builder extends AndroidInjector.Factory<TimeoffActivity> {
    }
}
