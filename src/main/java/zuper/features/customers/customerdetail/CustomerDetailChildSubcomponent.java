/*
 * Dagger-android injector for ContractsFragment; its nested Builder is the factory that creates
 * one for each fragment instance.
 */
package zuper.features.customers.customerdetail;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.injection.ContractsFragment;

public interface CustomerDetailChildSubcomponent extends AndroidInjector<ContractsFragment> {
    interface Builder extends AndroidInjector.Factory<ContractsFragment> {
    }
}
