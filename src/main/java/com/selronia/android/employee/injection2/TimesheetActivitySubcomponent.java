/*
 * Declares how TimesheetActivity is injected; the nested Builder serves as the
 * AndroidInjector.Factory creating its injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.timesheet.timesheet.TimesheetActivity;

public interface TimesheetActivitySubcomponent extends AndroidInjector<TimesheetActivity> {

    interface Builder extends AndroidInjector.Factory<TimesheetActivity> {
    }
}
