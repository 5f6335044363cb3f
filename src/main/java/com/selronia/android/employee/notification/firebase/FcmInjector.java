/*
 * Lets dependency injection fill the dependency fields of an FcmService from outside the class.
 * Each static method writes one dependency into the matching package-private field, which only
 * compiles because both classes share a package. FcmService reads these fields in its message and
 * token callbacks, so all six must be set before those callbacks run.
 */
package com.selronia.android.employee.notification.firebase;

import com.google.gson.Gson;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.dao.NotificationDao;
import zuper.libraries.navigation.Navigator;

/**
 * Has no state of its own, and each call overwrites whatever the target field already held.
 */
public final class FcmInjector {
  public static void injectEventPublisher(FcmService instance, EventBus eventPublisher) {
    instance.eventPublisher = eventPublisher;
  }

  public static void injectGson(FcmService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNavigator(FcmService instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNotificationRepository(FcmService instance,
                                                  NotificationDao notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectNotificationHelper(FcmService instance,
                                              WorkHourNotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectUserPrefs(FcmService instance, AppPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
