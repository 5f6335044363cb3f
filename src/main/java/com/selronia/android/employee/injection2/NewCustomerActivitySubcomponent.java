/*
 * Declares how NewCustomerActivity is injected; the nested Builder serves as the
 * AndroidInjector.Factory creating its injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.customers.newcustomer.NewCustomerActivity;

public interface NewCustomerActivitySubcomponent extends AndroidInjector<NewCustomerActivity> {

    interface Builder extends AndroidInjector.Factory<NewCustomerActivity> {
    }
}
