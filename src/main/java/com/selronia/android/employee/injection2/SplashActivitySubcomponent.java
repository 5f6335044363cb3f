/*
 * Declares the injector for SplashActivity, created through the nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
