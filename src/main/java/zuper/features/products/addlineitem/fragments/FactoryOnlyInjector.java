/*
 * Assigns a ViewModelProvider.Factory directly to the viewModelFactory field of a
 * CategorySelectionFragment.
 */
package zuper.features.products.addlineitem.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class FactoryOnlyInjector {
public static void setFactory(final CategorySelectionFragment instance, final ViewModelProvider.Factory viewModelFactory) {
instance.viewModelFactory=viewModelFactory;
}
}
