/*
 * Declares the dagger.android injector for DashboardActivity and its nested Factory, which creates
 * one per given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.home.dashboard.DashboardActivity;

public interface DashboardActivityInjector extends AndroidInjector<DashboardActivity> {
    interface Factory extends AndroidInjector.Factory<DashboardActivity> {
    }
}
