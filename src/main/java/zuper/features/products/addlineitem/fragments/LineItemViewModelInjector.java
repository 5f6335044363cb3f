package zuper.features.products.addlineitem.fragments;

import androidx.lifecycle.l0;

import zuper.libraries.data.prefs.AppPreferences;

public final class LineItemViewModelInjector {
/**
 * Writes the preferences field of the given fragment; a null fragment throws NullPointerException.
 */
public static void setRepository(final ProductDetailFragment instance, final AppPreferences preferencesHelper) {
instance.preferencesHelper=preferencesHelper;
}

public static void setFactory(final ProductDetailFragment instance, final l0.b viewModelFactory) {
instance.viewModelFactory=viewModelFactory;
}
}
