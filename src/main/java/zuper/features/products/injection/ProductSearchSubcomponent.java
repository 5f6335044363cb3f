/*
 * Dagger-Android injector that injects a CategorySelectionFragment, built through the nested
 * Builder factory interface.
 */
package zuper.features.products.injection;

import dagger.android.AndroidInjector;
import zuper.features.products.addlineitem.fragments.CategorySelectionFragment;

public interface ProductSearchSubcomponent extends AndroidInjector<CategorySelectionFragment> {

    interface Builder extends AndroidInjector.Factory<CategorySelectionFragment> {

    }

}
