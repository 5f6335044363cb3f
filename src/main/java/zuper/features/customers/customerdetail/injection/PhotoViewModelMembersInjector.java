package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.l0;

public final class PhotoViewModelMembersInjector {
    /**
     * Writes the CustomerJobsSectionFragment viewModelFactory field directly and stores null
     * unchecked.
     */
    public static void injectViewModelFactory(CustomerJobsSectionFragment instance,
            l0.b viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
