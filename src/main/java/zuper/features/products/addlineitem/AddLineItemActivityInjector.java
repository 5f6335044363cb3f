/*
 * Stores a supplied ViewModelProvider.Factory in an AddLineItemActivity by writing its
 * viewModelFactory field directly.
 */
package zuper.features.products.addlineitem;

import androidx.lifecycle.ViewModelProvider;

public final class AddLineItemActivityInjector {
public static void setFactory(final AddLineItemActivity instance, final ViewModelProvider.Factory factory) {
instance.viewModelFactory = factory;
}
}
