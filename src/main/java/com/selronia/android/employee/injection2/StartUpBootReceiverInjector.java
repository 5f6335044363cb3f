/*
 * Declares the dagger.android injector for StartUpBootReceiver, with a nested Factory that creates
 * one for a given receiver instance.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.backgroundjob.services.StartUpBootReceiver;

import dagger.android.AndroidInjector;

public interface StartUpBootReceiverInjector extends AndroidInjector<StartUpBootReceiver> {
    interface Factory extends AndroidInjector.Factory<StartUpBootReceiver> {
    }
}
