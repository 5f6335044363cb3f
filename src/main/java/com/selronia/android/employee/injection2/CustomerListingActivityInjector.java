/*
 * Declares the dagger.android injector for CustomerListingActivity, with a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerlisting.CustomerListingActivity;

public interface CustomerListingActivityInjector extends AndroidInjector<CustomerListingActivity> {
    interface Factory extends AndroidInjector.Factory<CustomerListingActivity> {
    }
}
