/*
 * Dagger Android injector contract for NearbyFilterFragment, plus the nested factory type that
 * creates it.
 */
package zuper.features.nearby;

import dagger.android.AndroidInjector;

public interface FilterSheetFragmentInjector extends AndroidInjector<NearbyFilterFragment> {

    interface FilterSheetBuilder extends AndroidInjector.Factory<NearbyFilterFragment> {
    }
}
