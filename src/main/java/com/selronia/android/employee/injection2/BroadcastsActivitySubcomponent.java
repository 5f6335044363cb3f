/*
 * Declares the injector for BroadcastsActivity; its nested Builder is the matching
 * AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.home.broadcast.BroadcastsActivity;

public interface BroadcastsActivitySubcomponent extends AndroidInjector<BroadcastsActivity> {

    interface Builder extends AndroidInjector.Factory<BroadcastsActivity> {
    }
}
