/*
 * Injector contract for LoginActivity; its nested Builder is the AndroidInjector.Factory that
 * creates that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.login.LoginActivity;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Builder extends AndroidInjector.Factory<LoginActivity> {
    }
}
