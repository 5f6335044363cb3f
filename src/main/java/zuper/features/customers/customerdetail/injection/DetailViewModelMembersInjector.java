/*
 * A single static setter that stores a ViewModelProvider.Factory in a ContractsFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.ViewModelProvider;

public final class DetailViewModelMembersInjector {
    public static void injectViewModelFactory(ContractsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
