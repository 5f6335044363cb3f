/*
 * A single static setter that puts a ViewModelProvider.Factory into an AssetsFragment's
 * viewModelFactory field, overwriting any earlier value.
 */
package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.ViewModelProvider;

public final class SummaryViewModelMembersInjector {
    public static void injectViewModelFactory(AssetsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
