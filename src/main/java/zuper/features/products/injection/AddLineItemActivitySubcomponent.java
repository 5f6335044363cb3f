/*
 * Dagger-Android injector for the members of AddLineItemFragment; its nested Builder is the
 * factory that creates this injector.
 */
package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.AddLineItemFragment;

public interface AddLineItemActivitySubcomponent extends AndroidInjector<AddLineItemFragment> {

    interface Builder extends AndroidInjector.Factory<AddLineItemFragment> {

    }

}
