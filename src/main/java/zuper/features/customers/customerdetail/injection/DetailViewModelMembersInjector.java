package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.l0;

public final class DetailViewModelMembersInjector {
    /**
     * Writes the ContractsFragment viewModelFactory field directly and stores null unchecked.
     */
    public static void injectViewModelFactory(ContractsFragment instance,
            l0.b viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
