/*
 * Builds NewJobViewModel for Dagger injection from seven providers, one for each constructor
 * argument. The instance method get pulls a value from every provider and passes them, in
 * constructor order, to the static newInstance. create wraps a set of providers in a new factory,
 * and newInstance can also be called directly with ready objects.
 */
package zuper.features.jobs.newjob;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.repository.team.TeamRepository;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.timesheet.TimesheetApi;

public final class NewJobViewModel_Factory implements Factory<NewJobViewModel> {
  /**
   * Each provider is stored as given and queried only when get runs, so its values are resolved
   * per view model rather than at factory creation.
   */
  private final Provider<CustomerDataSource> customerDataSourceProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<TimesheetApi> timesheetApiProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public NewJobViewModel_Factory(
      Provider<CustomerDataSource> customerDataSourceProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TimesheetApi> timesheetApiProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.customerDataSourceProvider = customerDataSourceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.timesheetApiProvider = timesheetApiProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public NewJobViewModel get() {
    // Every call to get asks each provider again and builds a new view model; nothing is cached
    // here.
    return newInstance(
        customerDataSourceProvider.get(),
        jobRepositoryProvider.get(),
        teamRepositoryProvider.get(),
        timesheetApiProvider.get(),
        miscRepositoryProvider.get(),
        appPreferencesProvider.get(),
        configManagerProvider.get());
  }

  /**
   * Creates a factory around the providers without resolving any of them yet.
   */
  public static NewJobViewModel_Factory create(
      Provider<CustomerDataSource> customerDataSourceProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TimesheetApi> timesheetApiProvider,
      Provider<MiscRepository> miscRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new NewJobViewModel_Factory(
        customerDataSourceProvider,
        jobRepositoryProvider,
        teamRepositoryProvider,
        timesheetApiProvider,
        miscRepositoryProvider,
        appPreferencesProvider,
        configManagerProvider);
  }

  /**
   * The arguments must follow the constructor's order; the constructor reads ConfigManager's saved
   * job config at once to set the job prefix.
   */
  public static NewJobViewModel newInstance(
      CustomerDataSource jobRepo,
      JobRepository repository,
      TeamRepository teamRepository,
      TimesheetApi timesheetApi,
      MiscRepository miscRepo,
      AppPreferences appPreferences,
      ConfigManager configManager) {
    return new NewJobViewModel(
        jobRepo,
        repository,
        teamRepository,
        timesheetApi,
        miscRepo,
        appPreferences,
        configManager);
  }
}
