/*
 * Dagger Android injector contract for NearByJobFragment, with a nested factory type used to build
 * the injector.
 */
package zuper.features.nearby;

import dagger.android.AndroidInjector;

import zuper.features.nearby.detail.NearByJobFragment;

public interface JobFragmentInjector extends AndroidInjector<NearByJobFragment> {
    interface JobFragmentBuilder extends AndroidInjector.Factory<NearByJobFragment> {
    }
}
