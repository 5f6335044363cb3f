/*
 * Declares the dagger.android injector for PendingTimeoffActivity, with a nested Factory creating
 * one for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.timesheet.timeoff.PendingTimeoffActivity;

public interface PendingTimeoffActivityInjector extends AndroidInjector<PendingTimeoffActivity> {
    interface Factory extends AndroidInjector.Factory<PendingTimeoffActivity> {
    }
}
