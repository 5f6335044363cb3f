/*
 * Four static setters write a JobDetailFragment's collaborators directly into its fields: an
 * AppUtils instance, the config manager, the navigator and the view-model factory. Each setter is
 * independent and does no validation. Each overwrites the previous value, so they can be called in
 * any order.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class JobDetailFragmentInjector {

    public static void setCommonUtils(
            JobDetailFragment fragment,
            AppUtils commonUtils
    ) {

        // The AppUtils argument is stored under the field name commonUtils.
        fragment.commonUtils = commonUtils;
    }

    public static void setConfigManager(
            JobDetailFragment fragment,
            ConfigManager configManager
    ) {

        fragment.configManager = configManager;
    }

    public static void setNavigator(
            JobDetailFragment fragment,
            Navigator navigator
    ) {

        fragment.navigator = navigator;
    }

    public static void setViewModelFactory(
            JobDetailFragment fragment,
            ViewModelProvider.Factory factory
    ) {

        fragment.viewModelFactory = factory;
    }
}
