/*
 * Declares the injector that fills an AddLineItemActivity, plus a nested factory type that builds
 * that injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.AddLineItemActivity;

public interface AddLineItemActivitySubcomponent extends AndroidInjector<AddLineItemActivity>
{
    interface Builder extends AndroidInjector.Factory<AddLineItemActivity>
    {

    }
}
