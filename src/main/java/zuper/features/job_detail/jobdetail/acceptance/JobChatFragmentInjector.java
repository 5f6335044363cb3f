/*
 * Five static setters copy dependencies straight into JobChatFragment's fields, so those fields
 * must stay non-private and in this package, and each setter must run before the fragment first
 * reads its field.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

/**
 * Static setters for JobChatFragment's fields, each named after the field it writes.
 */
public final class JobChatFragmentInjector {

    /**
     * Stores a SessionStore in the sessionStore field.
     */
    public static void setSessionStore(
            JobChatFragment fragment, SessionStore sessionStore
    ) {

        // Plain assignment, so a second call replaces the earlier store and only the last one
        // stays.
        fragment.sessionStore = sessionStore;
    }

    public static void setConfigManager(
            JobChatFragment fragment, ConfigManager configManager
    ) {

        fragment.configManager = configManager;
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
    public static void setPreferencesHelper(
            JobChatFragment fragment,
            AppPreferences preferencesHelper
    ) {

        fragment.preferencesHelper = preferencesHelper;
    }

    public static void setViewModelFactory(
            JobChatFragment fragment,
            ViewModelProvider.Factory factory
    ) {

        // The factory is stored as given, null included, with no check.
        fragment.viewModelFactory = factory;
    }
}
