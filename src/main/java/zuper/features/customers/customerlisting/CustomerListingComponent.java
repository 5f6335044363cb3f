/*
 * Dagger Android injector for FilterDialogFragment, with a Builder that serves as its
 * AndroidInjector factory.
 */
package zuper.features.customers.customerlisting;

import dagger.android.AndroidInjector;

import zuper.features.customers.customerlisting.dialog.FilterDialogFragment;

public interface CustomerListingComponent extends AndroidInjector<FilterDialogFragment> {
    interface Builder extends AndroidInjector.Factory<FilterDialogFragment> {}
}
