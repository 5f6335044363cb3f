/*
 * Dagger-Android injector for ProductSelectionFragment members, with the nested Builder serving as
 * the factory that creates it.
 */
package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.ProductSelectionFragment;

public interface ProductFilterSubcomponent extends AndroidInjector<ProductSelectionFragment> {

    interface Builder extends AndroidInjector.Factory<ProductSelectionFragment> {

    }

}
