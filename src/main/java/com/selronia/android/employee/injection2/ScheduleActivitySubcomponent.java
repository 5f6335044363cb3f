/*
 * Declares the injector that fills a ScheduleActivity, plus a nested factory type that builds that
 * injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.jobs.schedule.ScheduleActivity;

public interface ScheduleActivitySubcomponent extends AndroidInjector<ScheduleActivity>
{
    interface Builder extends AndroidInjector.Factory<ScheduleActivity>
    {

    }
}
