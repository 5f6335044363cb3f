/*
 * Injector contract for ShiftsActivity; its nested Builder is the AndroidInjector.Factory
 * producing that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.timesheet.shift.ShiftsActivity;

public interface ShiftsActivitySubcomponent extends AndroidInjector<ShiftsActivity> {

    interface Builder extends AndroidInjector.Factory<ShiftsActivity> {
    }
}
