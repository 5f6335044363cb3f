/*
 * Static setters used for Dagger members injection, each writing one dependency straight onto a
 * LocationUpdateService field with no checks; a field stays unset until its method is called.
 * Method and parameter names often differ from the field they fill: injectPreferences sets
 * analyticsService, injectAnalytics stores an AppPreferences into preferences, and
 * injectLocalStore, injectRemoteStore and injectSyncStore set sessionStore, configManager and
 * eventBus.
 */
package zuper.libraries.core.backgroundjob.locationtracker;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.config.LocationCache;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.navigation.Navigator;

public final class LocationUpdateServiceMembersInjector {
  public static void injectPreferences(LocationUpdateService instance, AnalyticsService preferences) {
    instance.analyticsService = preferences;
  }

  public static void injectDatabase(LocationUpdateService instance, AppDatabase database) {
    instance.appDatabase = database;
  }

  public static void injectLocalStore(LocationUpdateService instance, SessionStore localStore) {
    instance.sessionStore = localStore;
  }

  public static void injectRemoteStore(LocationUpdateService instance, ConfigManager remoteStore) {
    instance.configManager = remoteStore;
  }

  public static void injectSyncStore(LocationUpdateService instance, EventBus syncStore) {
    instance.eventBus = syncStore;
  }

  public static void injectLocationSink(LocationUpdateService instance,
      LocationCache locationSink) {
    instance.locationCache = locationSink;
  }

  public static void injectNavigator(LocationUpdateService instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNotifier(LocationUpdateService instance,
      WorkHourNotificationHelper notifier) {
    instance.notificationHelper = notifier;
  }

  public static void injectAnalytics(LocationUpdateService instance, AppPreferences analytics) {
    instance.preferences = analytics;
  }
}
