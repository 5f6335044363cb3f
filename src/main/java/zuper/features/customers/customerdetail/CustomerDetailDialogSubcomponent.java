/*
 * Dagger-android injector for CustomerJobsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it for a given fragment.
 */
package zuper.features.customers.customerdetail;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.injection.CustomerJobsFragment;

public interface CustomerDetailDialogSubcomponent extends AndroidInjector<CustomerJobsFragment> {
    interface Builder extends AndroidInjector.Factory<CustomerJobsFragment> {
    }
}
