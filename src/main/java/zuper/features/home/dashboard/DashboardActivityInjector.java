/*
 * Static setters store twelve collaborators in a DashboardActivity's fields, one setter per field.
 * Each setter only overwrites its field with the argument. No setter checks for null, and the
 * setters can run in any order. A field keeps its earlier value until its own setter has run.
 * Several setters write to a field whose name differs from the parameter's name or type, so check
 * the assignment rather than the method name.
 */
package zuper.features.home.dashboard;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.providers.SessionInvalidator;
import zuper.libraries.core.attendance.TimesheetManager;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.backgroundjobs.Pinger;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueue;

public final class DashboardActivityInjector {
  public static void injectSession(DashboardActivity dashboardActivity, ConfigManager session) {
    dashboardActivity.session = session;
  }

  public static void injectNavigator(DashboardActivity dashboardActivity, Navigator navigator) {
    dashboardActivity.navigator = navigator;
  }

  public static void injectPinger(DashboardActivity dashboardActivity, Pinger pinger) {
    dashboardActivity.pinger = pinger;
  }

  /**
   * The AppUtils instance is stored in the statusProvider field.
   */
  public static void injectStatusProvider(DashboardActivity dashboardActivity,
      AppUtils statusProvider) {
    dashboardActivity.statusProvider = statusProvider;
  }

  public static void injectLogoutUseCase(DashboardActivity dashboardActivity,
      SessionInvalidator logoutUseCase) {
    dashboardActivity.logoutUseCase = logoutUseCase;
  }

  /**
   * The EventBus is stored in the repository field.
   */
  public static void injectRepository(DashboardActivity dashboardActivity, EventBus repository) {
    dashboardActivity.repository = repository;
  }

  public static void injectUploadQueue(DashboardActivity dashboardActivity,
      UploadQueue uploadQueue) {
    dashboardActivity.uploadQueue = uploadQueue;
  }

  public static void injectPreferences(DashboardActivity dashboardActivity,
      AppPreferences preferences) {
    dashboardActivity.preferences = preferences;
  }

  /**
   * The WorkHourNotificationHelper is stored in the connectivityMonitor field.
   */
  public static void injectConnectivityMonitor(DashboardActivity dashboardActivity,
      WorkHourNotificationHelper connectivityMonitor) {
    dashboardActivity.connectivityMonitor = connectivityMonitor;
  }

  /**
   * The TimesheetManager is stored in attendanceManager, not in a field named after the parameter.
   */
  public static void injectAppState(DashboardActivity dashboardActivity, TimesheetManager appState) {
    dashboardActivity.attendanceManager = appState;
  }

  public static void injectViewModelFactory(DashboardActivity dashboardActivity,
      ViewModelProvider.Factory viewModelFactory) {
    dashboardActivity.viewModelFactory = viewModelFactory;
  }

  public static void injectAppDatabase(DashboardActivity dashboardActivity,
      AppDatabase appDatabase) {
    dashboardActivity.appDatabase = appDatabase;
  }
}
