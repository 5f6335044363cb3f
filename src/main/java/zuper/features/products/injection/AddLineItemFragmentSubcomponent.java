/*
 * Dagger-Android injector that fills the injected members of an AddedProductsFragment, created
 * through the nested Builder factory.
 */
package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.AddedProductsFragment;

public interface AddLineItemFragmentSubcomponent extends AndroidInjector<AddedProductsFragment> {

    interface Builder extends AndroidInjector.Factory<AddedProductsFragment> {

    }

}
