/*
 * Sets NotificationActivity's package-private dependencies: each static setter writes one field on
 * the given instance. viewModelFactory must be in place before the activity's onCreate, and
 * navigator and appSession before a notification is tapped.
 */
package zuper.features.home.notification;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.navigation.Navigator;

public final class NotificationActivityInjector {
  public static void setViewModelFactory(NotificationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAppSession(NotificationActivity instance, AppUtils appSession) {
    instance.appSession = appSession;
  }

  public static void setNavigator(NotificationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
