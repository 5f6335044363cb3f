/*
 * Static setters that each write one dependency straight into a BaseActivity field. The field set
 * is given by each method's body, not its name; for example, injectPreferences fills
 * notificationHelper and injectLocalDataSource fills preferencesHelper.
 */
package zuper.libraries.core.base;

import dagger.android.DispatchingAndroidInjector;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.providers.SessionInvalidator;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class DependencyInjector{

    /**
     * Sets analyticsService.
     */
    public static void injectAppCore(BaseActivity baseActivity, AnalyticsService appCorev) {
        baseActivity.analyticsService = appCorev;
    }

    /**
     * Sets the injector that dispatches Android member injection.
     */
    public static void injectAndroidInjector(BaseActivity baseActivity, DispatchingAndroidInjector<Object> androidInjector) {
        baseActivity.androidInjector = androidInjector;
    }

    /**
     * Sets appState from the ConfigManager.
     */
    public static void injectRepository(BaseActivity baseActivity, ConfigManager appStatev) {
        baseActivity.appState = appStatev;
    }

    /**
     * Sets eventEmitter from the EventBus.
     */
    public static void injectSessionManager(BaseActivity baseActivity, EventBus event) {
        baseActivity.eventEmitter = event;
    }

    public static void injectPreferences(BaseActivity baseActivity, WorkHourNotificationHelper workHourNotificationHelper) {
        baseActivity.notificationHelper = workHourNotificationHelper;
    }

    /**
     * Sets preferencesHelper from AppPreferences.
     */
    public static void injectLocalDataSource(BaseActivity baseActivity, AppPreferences appPrefsv) {
        baseActivity.preferencesHelper = appPrefsv;
    }

    /**
     * Sets screenNavigator.
     */
    public static void injectNavigator(BaseActivity baseActivity, Navigator screenNavigatorv) {
        baseActivity.screenNavigator = screenNavigatorv;
    }

    /**
     * Sets sessionInvalidator.
     */
    public static void injectTracker(BaseActivity baseActivity, SessionInvalidator sessionInvalidatorv) {
        baseActivity.sessionInvalidator = sessionInvalidatorv;
    }

}
