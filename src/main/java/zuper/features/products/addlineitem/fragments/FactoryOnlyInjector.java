package zuper.features.products.addlineitem.fragments;

import androidx.lifecycle.l0;

public final class FactoryOnlyInjector {
/**
 * Writes the factory field directly; a null fragment throws NullPointerException.
 */
public static void setFactory(final CategorySelectionFragment instance, final l0.b viewModelFactory) {
instance.viewModelFactory=viewModelFactory;
}
}
