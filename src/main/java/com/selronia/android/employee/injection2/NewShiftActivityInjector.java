/*
 * Declares the dagger.android injector for NewShiftActivity and its nested Factory, which creates
 * one per given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.timesheet.newshift.NewShiftActivity;

public interface NewShiftActivityInjector extends AndroidInjector<NewShiftActivity> {
    interface Factory extends AndroidInjector.Factory<NewShiftActivity> {
    }
}
