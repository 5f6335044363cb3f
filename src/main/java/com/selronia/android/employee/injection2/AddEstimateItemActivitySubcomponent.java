/*
 * Declares the member injector for AddEstimateItemActivity, with a nested Builder acting as the
 * AndroidInjector.Factory that creates it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity;

public interface AddEstimateItemActivitySubcomponent extends AndroidInjector<AddEstimateItemActivity> {

    interface Builder extends AndroidInjector.Factory<AddEstimateItemActivity> {
    }
}
