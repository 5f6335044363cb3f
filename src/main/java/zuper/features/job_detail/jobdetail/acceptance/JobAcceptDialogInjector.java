/*
 * Three static setters each write one collaborator into a field of a JobAcceptDialog: the
 * view-model factory, the config manager and the navigator. None of them reads another field, so
 * they can be called in any order. Each one overwrites the field with whatever is passed,
 * including null.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class JobAcceptDialogInjector {

    public static void setViewModelFactory(
            JobAcceptDialog jobAcceptDialog,
            ViewModelProvider.Factory factory
    ) {

        // The factory is stored in appViewModelFactory, not in a field named viewModelFactory as
        // the other injectors here use.
        jobAcceptDialog.appViewModelFactory = factory;
    }
    public static void setConfigManager(
            JobAcceptDialog jobAcceptDialog,
            ConfigManager configManager
    ) {

        jobAcceptDialog.configManager = configManager;
    }
    public static void setNavigator(
            JobAcceptDialog jobAcceptDialog, Navigator navigator
    ) {

        jobAcceptDialog.navigator = navigator;
    }


}
