/*
 * Declares the dagger.android injector for WorkHourReminder, with a nested Factory that creates
 * one for a given instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.libraries.core.backgroundjob.services.WorkHourReminder;

public interface WorkHourReminderInjector extends AndroidInjector<WorkHourReminder> {
    interface Factory extends AndroidInjector.Factory<WorkHourReminder> {
    }
}
