/*
 * Static setter used during injection; it stores a ViewModelProvider.Factory directly in a
 * ProductPickerActivity field.
 */
package zuper.features.products.productpicker;

import androidx.lifecycle.ViewModelProvider;

public final class ProductPickerActivityInjector {

    public static void setViewModelFactory(ProductPickerActivity target, ViewModelProvider.Factory factory) {
        target.viewModelFactory = factory;
    }

}
