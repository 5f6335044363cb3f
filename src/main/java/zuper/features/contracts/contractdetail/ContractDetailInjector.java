/*
 * Assigns a ViewModelProvider.Factory and a Navigator directly into a ContractDetailActivity's
 * fields, with the factory going into appViewModelFactory. Either call may come first.
 */
package zuper.features.contracts.contractdetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class ContractDetailInjector {

    public static void injectViewModelFactory(ContractDetailActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.appViewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(ContractDetailActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
