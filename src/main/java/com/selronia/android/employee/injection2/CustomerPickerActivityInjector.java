/*
 * Declares the dagger.android injector for CustomerPickerActivity, with a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerpicker.CustomerPickerActivity;

public interface CustomerPickerActivityInjector extends AndroidInjector<CustomerPickerActivity> {
    interface Factory extends AndroidInjector.Factory<CustomerPickerActivity> {
    }
}
