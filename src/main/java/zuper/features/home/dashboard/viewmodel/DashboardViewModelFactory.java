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
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.timesheet.TimesheetApi;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.NotificationDao;

/**
 * Field and parameter names do not match their types; for example, profileRepository holds a
 * TimesheetApi and clock holds a WorkHourNotificationHelper, so wire by type. All sixteen types
 * differ, so a misordered argument fails to compile rather than passing the wrong dependency.
 */
public final class DashboardViewModelFactory implements i.a.d<DashboardViewModel> {
  private final m.a.a<FormService> remoteSource;

  private final m.a.a<MiscRepository> broadcastRepository;

  private final m.a.a<AnalyticsStatsRepository> accountRepository;

  private final m.a.a<TimesheetApi> profileRepository;

  private final m.a.a<AppPreferences> cache;

  private final m.a.a<JobRepository> settingsRepository;

  private final m.a.a<u.a.a.b.a> dispatcher;

  private final m.a.a<NotificationDao> dao;

  private final m.a.a<AppUtils> utils;

  private final m.a.a<Gson> gson;

  private final m.a.a<WorkHourNotificationHelper> clock;

  private final m.a.a<ConfigManager> session;

  private final m.a.a<CompanyRepository> syncRepository;

  private final m.a.a<AppDatabase> database;

  private final m.a.a<AnalyticsService> logger;

  private final m.a.a<EventBus> connectivity;

  public DashboardViewModelFactory(m.a.a<FormService> remoteSource,
      m.a.a<MiscRepository> broadcastRepository, m.a.a<AnalyticsStatsRepository> accountRepository,
      m.a.a<TimesheetApi> profileRepository, m.a.a<AppPreferences> cache,
      m.a.a<JobRepository> settingsRepository, m.a.a<u.a.a.b.a> dispatcher,
      m.a.a<NotificationDao> dao, m.a.a<AppUtils> utils, m.a.a<Gson> gson,
      m.a.a<WorkHourNotificationHelper> clock, m.a.a<ConfigManager> session,
      m.a.a<CompanyRepository> syncRepository, m.a.a<AppDatabase> database,
      m.a.a<AnalyticsService> logger, m.a.a<EventBus> connectivity) {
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

  public static DashboardViewModelFactory create(m.a.a<FormService> remoteSource,
      m.a.a<MiscRepository> broadcastRepository, m.a.a<AnalyticsStatsRepository> accountRepository,
      m.a.a<TimesheetApi> profileRepository, m.a.a<AppPreferences> cache,
      m.a.a<JobRepository> settingsRepository, m.a.a<u.a.a.b.a> dispatcher,
      m.a.a<NotificationDao> dao, m.a.a<AppUtils> utils, m.a.a<Gson> gson,
      m.a.a<WorkHourNotificationHelper> clock, m.a.a<ConfigManager> session,
      m.a.a<CompanyRepository> syncRepository, m.a.a<AppDatabase> database,
      m.a.a<AnalyticsService> logger, m.a.a<EventBus> connectivity) {
    // Argument order here, in newInstance and in get must match the DashboardViewModel
    // constructor.
    return new DashboardViewModelFactory(remoteSource, broadcastRepository, accountRepository, profileRepository, cache, settingsRepository, dispatcher, dao, utils, gson, clock, session, syncRepository, database, logger, connectivity);
  }

  /**
   * Builds the view model without providers; arguments go straight to the constructor.
   */
  public static DashboardViewModel newInstance(FormService remoteSource,
      MiscRepository broadcastRepository, AnalyticsStatsRepository accountRepository,
      TimesheetApi profileRepository, AppPreferences cache, JobRepository settingsRepository,
      u.a.a.b.a dispatcher, NotificationDao dao, AppUtils utils, Gson gson,
      WorkHourNotificationHelper clock, ConfigManager session, CompanyRepository syncRepository,
      AppDatabase database, AnalyticsService logger, EventBus connectivity) {
    return new DashboardViewModel(remoteSource, broadcastRepository, accountRepository, profileRepository, cache, settingsRepository, dispatcher, dao, utils, gson, clock, session, syncRepository, database, logger, connectivity);
  }

  /**
   * Every call asks all sixteen providers, left to right, and builds a new view model. If any
   * get() throws, nothing is built and later providers are not asked.
   */
  @Override
  public DashboardViewModel get() {
    return newInstance(remoteSource.get(), broadcastRepository.get(), accountRepository.get(), profileRepository.get(), cache.get(), settingsRepository.get(), dispatcher.get(), dao.get(), utils.get(), gson.get(), clock.get(), session.get(), syncRepository.get(), database.get(), logger.get(), connectivity.get());
  }
}
