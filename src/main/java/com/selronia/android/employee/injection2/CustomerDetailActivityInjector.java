/*
 * Declares the dagger.android injector for CustomerDetailActivity, plus a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.CustomerDetailActivity;

public interface CustomerDetailActivityInjector extends AndroidInjector<CustomerDetailActivity> {
    interface Factory extends AndroidInjector.Factory<CustomerDetailActivity> {
    }
}
