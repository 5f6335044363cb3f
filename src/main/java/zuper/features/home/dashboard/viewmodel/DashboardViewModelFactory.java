/*
 * Dagger factory that builds DashboardViewModel from sixteen dependency providers. The constructor
 * and create store the providers. get() calls each provider's get() once and passes the results by
 * position to newInstance. newInstance calls the DashboardViewModel constructor with the same
 * sixteen arguments in the same order. Each get() returns a new view model, while each provider
 * decides whether its dependency is fresh or shared.
 */
package zuper.features.home.dashboard.viewmodel;

import com.google.gson.Gson;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.analytics.AnalyticsStatsRepository;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.timesheet.TimesheetApi;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.NotificationDao;

public final class DashboardViewModelFactory implements dagger.internal.Factory<DashboardViewModel> {
  /**
   * The field names do not describe the provider types; for example, clock holds
   * WorkHourNotificationHelper and cache holds AppPreferences. Match fields by type and position,
   * not by name.
   */
  private final javax.inject.Provider<UserRepository> remoteSource;

  private final javax.inject.Provider<MiscRepository> broadcastRepository;

  private final javax.inject.Provider<AnalyticsStatsRepository> accountRepository;

  private final javax.inject.Provider<TimesheetApi> profileRepository;

  private final javax.inject.Provider<AppPreferences> cache;

  private final javax.inject.Provider<JobRepository> settingsRepository;

  /**
   * JobConfigUseCase is written with its fully qualified app.route name because it is not
   * imported.
   */
  private final javax.inject.Provider<app.route.JobConfigUseCase> dispatcher;

  private final javax.inject.Provider<NotificationDao> dao;

  private final javax.inject.Provider<AppUtils> utils;

  private final javax.inject.Provider<Gson> gson;

  private final javax.inject.Provider<WorkHourNotificationHelper> clock;

  private final javax.inject.Provider<ConfigManager> session;

  private final javax.inject.Provider<CompanyRepository> syncRepository;

  private final javax.inject.Provider<AppDatabase> database;

  private final javax.inject.Provider<AnalyticsService> logger;

  private final javax.inject.Provider<EventBus> connectivity;

  /**
   * All sixteen provider types are distinct, so a misordered argument here, in create, in
   * newInstance or in get fails to compile instead of wiring the wrong dependency.
   */
  public DashboardViewModelFactory(javax.inject.Provider<UserRepository> remoteSource,
      javax.inject.Provider<MiscRepository> broadcastRepository, javax.inject.Provider<AnalyticsStatsRepository> accountRepository,
      javax.inject.Provider<TimesheetApi> profileRepository, javax.inject.Provider<AppPreferences> cache,
      javax.inject.Provider<JobRepository> settingsRepository, javax.inject.Provider<app.route.JobConfigUseCase> dispatcher,
      javax.inject.Provider<NotificationDao> dao, javax.inject.Provider<AppUtils> utils, javax.inject.Provider<Gson> gson,
      javax.inject.Provider<WorkHourNotificationHelper> clock, javax.inject.Provider<ConfigManager> session,
      javax.inject.Provider<CompanyRepository> syncRepository, javax.inject.Provider<AppDatabase> database,
      javax.inject.Provider<AnalyticsService> logger, javax.inject.Provider<EventBus> connectivity) {
    // The providers are only stored, not called, so no dependency is created until get() runs.
    this.remoteSource = remoteSource;
    this.broadcastRepository = broadcastRepository;
    this.accountRepository = accountRepository;
    this.profileRepository = profileRepository;
    this.cache = cache;
    this.settingsRepository = settingsRepository;
    this.dispatcher = dispatcher;
    this.dao = dao;
    this.utils = utils;
    this.gson = gson;
    this.clock = clock;
    this.session = session;
    this.syncRepository = syncRepository;
    this.database = database;
    this.logger = logger;
    this.connectivity = connectivity;
  }

  public static DashboardViewModelFactory create(javax.inject.Provider<UserRepository> remoteSource,
      javax.inject.Provider<MiscRepository> broadcastRepository, javax.inject.Provider<AnalyticsStatsRepository> accountRepository,
      javax.inject.Provider<TimesheetApi> profileRepository, javax.inject.Provider<AppPreferences> cache,
      javax.inject.Provider<JobRepository> settingsRepository, javax.inject.Provider<app.route.JobConfigUseCase> dispatcher,
      javax.inject.Provider<NotificationDao> dao, javax.inject.Provider<AppUtils> utils, javax.inject.Provider<Gson> gson,
      javax.inject.Provider<WorkHourNotificationHelper> clock, javax.inject.Provider<ConfigManager> session,
      javax.inject.Provider<CompanyRepository> syncRepository, javax.inject.Provider<AppDatabase> database,
      javax.inject.Provider<AnalyticsService> logger, javax.inject.Provider<EventBus> connectivity) {
    // create only forwards to the constructor and keeps the same argument order.
    return new DashboardViewModelFactory(remoteSource, broadcastRepository, accountRepository, profileRepository, cache, settingsRepository, dispatcher, dao, utils, gson, clock, session, syncRepository, database, logger, connectivity);
  }

  /**
   * Can be called directly with dependencies that are already built, bypassing the providers. It
   * is the only shown call to the DashboardViewModel constructor.
   */
  public static DashboardViewModel newInstance(UserRepository remoteSource,
      MiscRepository broadcastRepository, AnalyticsStatsRepository accountRepository,
      TimesheetApi profileRepository, AppPreferences cache, JobRepository settingsRepository,
      app.route.JobConfigUseCase dispatcher, NotificationDao dao, AppUtils utils, Gson gson,
      WorkHourNotificationHelper clock, ConfigManager session, CompanyRepository syncRepository,
      AppDatabase database, AnalyticsService logger, EventBus connectivity) {
    return new DashboardViewModel(remoteSource, broadcastRepository, accountRepository, profileRepository, cache, settingsRepository, dispatcher, dao, utils, gson, clock, session, syncRepository, database, logger, connectivity);
  }

  @Override
  public DashboardViewModel get() {
    // Every provider is queried on each call, in declaration order. If a provider throws,
    // construction stops before the view model exists.
    return newInstance(remoteSource.get(), broadcastRepository.get(), accountRepository.get(), profileRepository.get(), cache.get(), settingsRepository.get(), dispatcher.get(), dao.get(), utils.get(), gson.get(), clock.get(), session.get(), syncRepository.get(), database.get(), logger.get(), connectivity.get());
  }
}
