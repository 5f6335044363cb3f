/*
 * Member injector contract for BroadcastDetailActivity; the nested Builder is the
 * AndroidInjector.Factory that creates one for it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.home.broadcastdetail.BroadcastDetailActivity;

public interface BroadcastDetailActivitySubcomponent extends AndroidInjector<BroadcastDetailActivity> {

    interface Builder extends AndroidInjector.Factory<BroadcastDetailActivity> {
    }
}
