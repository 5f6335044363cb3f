package zuper.libraries.core.providers;

import android.content.Context;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.backgroundjobs.Pinger;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Each get() builds a new SessionInvalidator from eight providers. Some field names do not match
 * what they hold. preferencesProvider supplies a FormService. pingerProviderSource supplies an
 * AnalyticsService.
 */
public final class BackgroundJobFactory implements i.a.d<SessionInvalidator> {
  private final m.a.a<AppPreferences> sessionProvider;

  private final m.a.a<FormService> preferencesProvider;

  private final m.a.a<Context> contextProvider;

  private final m.a.a<AppDatabase> databaseProvider;

  private final m.a.a<UploadQueue> uploadQueueProvider;

  private final m.a.a<WorkHourNotificationHelper> notifierProvider;

  private final m.a.a<AnalyticsService> pingerProviderSource;

  private final m.a.a<Pinger> pingerProvider;

  public BackgroundJobFactory(m.a.a<AppPreferences> sessionProvider,
      m.a.a<FormService> preferencesProvider, m.a.a<Context> contextProvider,
      m.a.a<AppDatabase> databaseProvider, m.a.a<UploadQueue> uploadQueueProvider,
      m.a.a<WorkHourNotificationHelper> notifierProvider,
      m.a.a<AnalyticsService> pingerProviderSource, m.a.a<Pinger> pingerProvider) {
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.notifierProvider = notifierProvider;
    this.pingerProviderSource = pingerProviderSource;
    this.pingerProvider = pingerProvider;
  }

  @Override
  public SessionInvalidator get() {
    // The arguments must follow the SessionInvalidator constructor order exactly. All eight types
    // differ, so a swap fails to compile rather than silently misbinding.
    return newInstance(sessionProvider.get(), preferencesProvider.get(), contextProvider.get(), databaseProvider.get(), uploadQueueProvider.get(), notifierProvider.get(), pingerProviderSource.get(), pingerProvider.get());
  }

  public static BackgroundJobFactory create(m.a.a<AppPreferences> sessionProvider,
      m.a.a<FormService> preferencesProvider, m.a.a<Context> contextProvider,
      m.a.a<AppDatabase> databaseProvider, m.a.a<UploadQueue> uploadQueueProvider,
      m.a.a<WorkHourNotificationHelper> notifierProvider,
      m.a.a<AnalyticsService> pingerProviderSource, m.a.a<Pinger> pingerProvider) {
    return new BackgroundJobFactory(sessionProvider, preferencesProvider, contextProvider, databaseProvider, uploadQueueProvider, notifierProvider, pingerProviderSource, pingerProvider);
  }

  /**
   * This builds the SessionInvalidator from ready instances without going through providers. It is
   * the same path that get() uses.
   */
  public static SessionInvalidator newInstance(AppPreferences session,
      FormService preferences, Context context, AppDatabase database, UploadQueue uploadQueue,
      WorkHourNotificationHelper notifier, AnalyticsService pingerProviderSource, Pinger pinger) {
    return new SessionInvalidator(session, preferences, context, database, uploadQueue, notifier, pingerProviderSource, pinger);
  }
}
