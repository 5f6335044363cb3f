/*
 * Dagger-android injector for AssetsFragment; its nested Builder is the factory that creates one
 * for each fragment instance.
 */
package zuper.features.customers.customerdetail;

import dagger.android.AndroidInjector;
import zuper.features.customers.customerdetail.injection.AssetsFragment;

public interface CustomerDetailSubcomponent extends AndroidInjector<AssetsFragment> {
    interface Builder extends AndroidInjector.Factory<AssetsFragment> {
    }
}
