/*
 * Dagger-android injector for CustomerNotesFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it for a given fragment.
 */
package zuper.features.customers.customerdetail;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.injection.CustomerNotesFragment;

public interface CustomerDetailScreenSubcomponent extends AndroidInjector<CustomerNotesFragment> {
    interface Builder extends AndroidInjector.Factory<CustomerNotesFragment> {
    }
}
