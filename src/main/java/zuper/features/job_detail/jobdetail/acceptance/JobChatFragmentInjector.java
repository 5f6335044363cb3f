package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

/**
 * Static setters for JobChatFragment's fields. The method names do not match the fields they
 * write, so go by the parameter type.
 */
public final class JobChatFragmentInjector {

    /**
     * Stores a SessionStore in the appPreferences field.
     */
    public static void setRepository(
            JobChatFragment fragment, SessionStore repository
    ) {

        fragment.appPreferences = repository;
    }

    public static void setStore(
            JobChatFragment fragment, ConfigManager repository
    ) {

        fragment.configManager = repository;
    }

    public static void setNavigator(
            JobChatFragment fragment,
            Navigator navigator
    ) {

        fragment.navigator = navigator;
    }

    /**
     * Stores an AppPreferences in the preferencesHelper field.
     */
    public static void setApi(
            JobChatFragment fragment,
            AppPreferences session
    ) {

        fragment.preferencesHelper = session;
    }

    public static void setViewModelFactory(
            JobChatFragment jobAcceptDialog,
            ViewModelProvider.Factory factory
    ) {

        jobAcceptDialog.viewModelFactory = factory;
    }
}
