/*
 * Injector contract for BroadcastHistoryActivity, whose nested Builder acts as the
 * AndroidInjector.Factory that builds the injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.home.broadcasthistory.BroadcastHistoryActivity;

public interface BroadcastHistoryActivitySubcomponent extends AndroidInjector<BroadcastHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<BroadcastHistoryActivity> {
    }
}
