/*
 * Injector contract for FcmService; its nested Builder is the AndroidInjector.Factory that creates
 * that injector.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.notification.firebase.FcmService;

import dagger.android.AndroidInjector;

public interface FcmServiceSubcomponent extends AndroidInjector<FcmService> {

    interface Builder extends AndroidInjector.Factory<FcmService> {
    }
}
