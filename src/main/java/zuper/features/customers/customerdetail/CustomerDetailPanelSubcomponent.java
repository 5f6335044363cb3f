/*
 * Dagger-android injector for CustomerJobsSectionFragment; the nested Builder serves as the
 * AndroidInjector.Factory that produces it for each fragment instance.
 */
package zuper.features.customers.customerdetail;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.injection.CustomerJobsSectionFragment;

public interface CustomerDetailPanelSubcomponent extends AndroidInjector<CustomerJobsSectionFragment> {
    interface Builder extends AndroidInjector.Factory<CustomerJobsSectionFragment> {
    }
}
