/*
 * Member injector contract for ChangePasswordActivity; the nested Builder is the
 * AndroidInjector.Factory that creates this injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.changepassword.ChangePasswordActivity;

public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {
    }
}
