package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.AddLineItemFragment2;

/**
 * Dagger subcomponent that performs member injection into an AddLineItemFragment2.
 */
public interface ProductDetailSubcomponent extends AndroidInjector<AddLineItemFragment2> {

    interface Builder extends AndroidInjector.Factory<AddLineItemFragment2> {

    }

}
