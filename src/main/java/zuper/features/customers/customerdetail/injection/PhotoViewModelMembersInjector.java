/*
 * A single static setter that stores a ViewModelProvider.Factory in a
 * CustomerJobsSectionFragment's viewModelFactory field, overwriting any earlier value.
 */
package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.ViewModelProvider;

public final class PhotoViewModelMembersInjector {
    public static void injectViewModelFactory(CustomerJobsSectionFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
