/*
 * Declares the dagger.android injector for NotificationActivity, with a nested Factory creating
 * one for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.home.notification.NotificationActivity;

public interface NotificationActivityInjector extends AndroidInjector<NotificationActivity> {
    interface Factory extends AndroidInjector.Factory<NotificationActivity> {
    }
}
