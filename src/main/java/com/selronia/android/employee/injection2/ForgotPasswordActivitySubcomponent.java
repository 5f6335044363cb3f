package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.forgotpassword.ForgotPasswordActivity;

/**
 * Dagger injector for ForgotPasswordActivity; its Builder is the factory that creates it.
 */
public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity>
{
    interface Builder extends AndroidInjector.Factory<ForgotPasswordActivity>
    {

    }
}
