/*
 * Dagger-Android injector whose target is ProductDetailFragment, created through the nested
 * Builder factory interface.
 */
package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.ProductDetailFragment;

public interface ProductImageSubcomponent extends AndroidInjector<ProductDetailFragment> {

    interface Builder extends AndroidInjector.Factory<ProductDetailFragment> {

    }

}
