/*
 * Sets a ProductDetailFragment's preferencesHelper and viewModelFactory fields from the arguments
 * by plain assignment. Each setter writes one field and neither checks for null.
 */
package zuper.features.products.addlineitem.fragments;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;

public final class FormViewModelInjector {
public static void setRepository(final ProductDetailFragment instance, final AppPreferences preferencesHelper) {
instance.preferencesHelper=preferencesHelper;
}

public static void setFactory(final ProductDetailFragment instance, final ViewModelProvider.Factory viewModelFactory) {
instance.viewModelFactory=viewModelFactory;
}
}
