package zuper.features.jobs.newjob.adapter;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

/**
 * These fields are package-private so this same-package class can set them; both must be set
 * before onStubInflated runs.
 */
public final class NewJobCustomerFragmentInjector {
    public static void setNavigator(NewJobCustomerFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void setViewModelFactory(NewJobCustomerFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
