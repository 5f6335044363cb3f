/*
 * Dagger Android injector contract for NearbyCustomerFragment, with a nested factory type that
 * builds such injectors.
 */
package zuper.features.nearby;

import dagger.android.AndroidInjector;

import zuper.features.nearby.detail.NearbyCustomerFragment;

public interface CustomerFragmentInjector extends AndroidInjector<NearbyCustomerFragment> {
    interface CustomerFragmentBuilder extends AndroidInjector.Factory<NearbyCustomerFragment> {
    }
}
