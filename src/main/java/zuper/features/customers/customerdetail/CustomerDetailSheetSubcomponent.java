/*
 * Dagger-android injector for CustomerDetailFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it for a given fragment.
 */
package zuper.features.customers.customerdetail;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.injection.CustomerDetailFragment;

public interface CustomerDetailSheetSubcomponent extends AndroidInjector<CustomerDetailFragment> {
    interface Builder extends AndroidInjector.Factory<CustomerDetailFragment> {
    }
}
