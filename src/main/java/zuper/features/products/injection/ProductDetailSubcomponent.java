package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.ProductDetailFragment;

/**
 * Dagger subcomponent that performs member injection into an ProductDetailFragment.
 */
public interface ProductDetailSubcomponent extends AndroidInjector<ProductDetailFragment> {

    interface Builder extends AndroidInjector.Factory<ProductDetailFragment> {

    }

}
