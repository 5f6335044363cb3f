/*
 * Injector contract for SosActivity; its nested Builder is the AndroidInjector.Factory that
 * creates that injector.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.ui.sos.SosActivity;

import dagger.android.AndroidInjector;

public interface SosActivitySubcomponent extends AndroidInjector<SosActivity> {

    interface Builder extends AndroidInjector.Factory<SosActivity> {
    }
}
