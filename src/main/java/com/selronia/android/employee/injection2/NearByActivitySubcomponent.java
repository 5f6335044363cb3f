/*
 * Injector contract for NearByActivity, created through the nested Builder, its
 * AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.nearby.NearByActivity;

public interface NearByActivitySubcomponent extends AndroidInjector<NearByActivity> {

    interface Builder extends AndroidInjector.Factory<NearByActivity> {
    }
}
