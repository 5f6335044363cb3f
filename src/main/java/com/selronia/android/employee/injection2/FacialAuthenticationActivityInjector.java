/*
 * Declares the dagger.android injector for FacialAuthenticationActivity, with a nested Factory
 * that creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.faceauth.FacialAuthenticationActivity;

public interface FacialAuthenticationActivityInjector extends AndroidInjector<FacialAuthenticationActivity> {
    interface Factory extends AndroidInjector.Factory<FacialAuthenticationActivity> {
    }
}
