/*
 * Declares the injector that fills a ProfileDetailActivity, plus a nested factory type that builds
 * that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.profiledetails.ProfileDetailActivity;

public interface ProfileDetailActivitySubcomponent extends AndroidInjector<ProfileDetailActivity>
{
    interface Builder extends AndroidInjector.Factory<ProfileDetailActivity>
    {

    }
}
