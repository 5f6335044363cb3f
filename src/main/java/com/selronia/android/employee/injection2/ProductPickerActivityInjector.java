/*
 * Declares the dagger.android injector for ProductPickerActivity, with a nested Factory creating
 * one for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.products.productpicker.ProductPickerActivity;

public interface ProductPickerActivityInjector extends AndroidInjector<ProductPickerActivity> {
    interface Factory extends AndroidInjector.Factory<ProductPickerActivity> {
    }
}
