/*
 * Writes the preferences helper and the view model factory straight into an AddLineItemFragment's
 * fields. The two setters touch different fields, so they can run in either order.
 */
package zuper.features.products.addlineitem.fragments;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;

public final class AddLineItemViewModelInjector {
public static void setRepository(final AddLineItemFragment instance, final AppPreferences preferencesHelper) {
instance.preferencesHelper=preferencesHelper;
}

public static void setFactory(final AddLineItemFragment instance, final ViewModelProvider.Factory viewModelFactory) {
instance.viewModelFactory=viewModelFactory;
}
}
