/*
 * Dagger factory for SessionInvalidator. get() resolves the providers in parameter order and
 * forwards their values to the static newInstance, which callers outside Dagger can also use with
 * ready-made arguments. A provider with side effects therefore runs once per build.
 */
package zuper.libraries.core.providers;

import android.content.Context;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.backgroundjobs.Pinger;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Each get() builds a new SessionInvalidator from eight providers. Some field names do not match
 * what they hold. preferencesProvider supplies a UserRepository. pingerProviderSource supplies an
 * AnalyticsService.
 */
public final class BackgroundJobFactory implements dagger.internal.Factory<SessionInvalidator> {
  private final javax.inject.Provider<AppPreferences> sessionProvider;

  private final javax.inject.Provider<UserRepository> preferencesProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<UploadQueue> uploadQueueProvider;

  private final javax.inject.Provider<WorkHourNotificationHelper> notifierProvider;

  private final javax.inject.Provider<AnalyticsService> pingerProviderSource;

  private final javax.inject.Provider<Pinger> pingerProvider;

  /**
   * Only stores the providers; none is called until get(), so a provider that cannot yet produce a
   * value does no harm at construction.
   */
  public BackgroundJobFactory(javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<UserRepository> preferencesProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<UploadQueue> uploadQueueProvider,
      javax.inject.Provider<WorkHourNotificationHelper> notifierProvider,
      javax.inject.Provider<AnalyticsService> pingerProviderSource, javax.inject.Provider<Pinger> pingerProvider) {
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
    // Arguments are passed by position. All eight types differ, so an argument in the wrong
    // position fails to compile instead of wiring the wrong object.
    return newInstance(sessionProvider.get(), preferencesProvider.get(), contextProvider.get(), databaseProvider.get(), uploadQueueProvider.get(), notifierProvider.get(), pingerProviderSource.get(), pingerProvider.get());
  }

  /**
   * A plain constructor call exposed statically for generated components; it keeps no instance of
   * its own.
   */
  public static BackgroundJobFactory create(javax.inject.Provider<AppPreferences> sessionProvider,
      javax.inject.Provider<UserRepository> preferencesProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<UploadQueue> uploadQueueProvider,
      javax.inject.Provider<WorkHourNotificationHelper> notifierProvider,
      javax.inject.Provider<AnalyticsService> pingerProviderSource, javax.inject.Provider<Pinger> pingerProvider) {
    return new BackgroundJobFactory(sessionProvider, preferencesProvider, contextProvider, databaseProvider, uploadQueueProvider, notifierProvider, pingerProviderSource, pingerProvider);
  }

  /**
   * The only place this factory constructs SessionInvalidator; get() and direct callers both go
   * through it.
   */
  public static SessionInvalidator newInstance(AppPreferences session,
      UserRepository preferences, Context context, AppDatabase database, UploadQueue uploadQueue,
      WorkHourNotificationHelper notifier, AnalyticsService pingerProviderSource, Pinger pinger) {
    return new SessionInvalidator(session, preferences, context, database, uploadQueue, notifier, pingerProviderSource, pinger);
  }
}
