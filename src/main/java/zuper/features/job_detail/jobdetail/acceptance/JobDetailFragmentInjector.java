package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

/**
 * Static setters for JobDetailFragment's fields. Each writes a package-visible field directly and
 * must run before the fragment reads it.
 */
public final class JobDetailFragmentInjector {

    public static void setCommonUtils(
            JobDetailFragment addMaterialDialog,
            AppUtils commonUtils
    ) {

        addMaterialDialog.commonUtils = commonUtils;
    }

    /**
     * Takes a ConfigManager despite the parameter name, and stores it in configManager.
     */
    public static void setConfigManager(
            JobDetailFragment addMaterialDialog,
            ConfigManager configStore
    ) {

        addMaterialDialog.configManager = configStore;
    }

    public static void setNavigator(
            JobDetailFragment addMaterialDialog,
            Navigator navigator
    ) {

        addMaterialDialog.navigator = navigator;
    }

    /**
     * Must run before JobDetailFragment builds its view models from this factory.
     */
    public static void setViewModelFactory(
            JobDetailFragment jobAcceptDialog,
            ViewModelProvider.Factory factory
    ) {

        jobAcceptDialog.viewModelFactory = factory;
    }
}
