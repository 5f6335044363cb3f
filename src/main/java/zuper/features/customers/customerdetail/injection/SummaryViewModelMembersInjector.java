package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.l0;

public final class SummaryViewModelMembersInjector {
    /**
     * Writes the AssetsFragment viewModelFactory field directly and stores null unchecked.
     */
    public static void injectViewModelFactory(AssetsFragment instance,
            l0.b viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
