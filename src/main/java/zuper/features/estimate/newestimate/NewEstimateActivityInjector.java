/*
 * Writes injected dependencies straight into the fields of a NewEstimateActivity. Each of the
 * three static methods sets exactly one field, so they can run in any order, and calling the same
 * method again replaces the earlier value.
 */
package zuper.features.estimate.newestimate;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class NewEstimateActivityInjector {

    public static void injectRepository(
        NewEstimateActivity activity,
        ConfigManager repository
    ) {
        activity.configManager = repository;
    }

    public static void injectNavigator(
        NewEstimateActivity activity,
        Navigator navigator
    ) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(
        NewEstimateActivity activity,
        ViewModelProvider.Factory viewModelFactory
    ) {
        activity.viewModelFactory = viewModelFactory;
    }
}
