/*
 * Supplies TimesheetViewModel instances for dependency injection from three providers. Each get()
 * resolves the TimesheetApi, the AppPreferences and AppUtils in that order, then passes them
 * through newInstance() to the constructor. The factory keeps only the providers, never their
 * values.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.timesheet.TimesheetApi;

/**
 * Builds a new TimesheetViewModel. Unlike the other factories here, its data source is a
 * TimesheetApi, not a JobRepository. preferencesProvider is the AppPreferences source.
 */
@SuppressWarnings("all")
public final class TimesheetViewModelFactory implements dagger.internal.Factory<TimesheetViewModel> {
  private final javax.inject.Provider<TimesheetApi> dataSourceProvider;

  private final javax.inject.Provider<AppPreferences> preferencesProvider;

  private final javax.inject.Provider<AppUtils> utilProvider;

  public TimesheetViewModelFactory(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<AppPreferences> preferencesProvider,
      javax.inject.Provider<AppUtils> utilProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public TimesheetViewModel get() {
    // If any provider throws, the exception leaves get(), no view model is created, and the
    // providers after it are not asked.
    return newInstance(dataSourceProvider.get(), preferencesProvider.get(), utilProvider.get());
  }

  public static TimesheetViewModelFactory create(javax.inject.Provider<TimesheetApi> dataSourceProvider,
      javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<AppUtils> utilProvider) {
    return new TimesheetViewModelFactory(dataSourceProvider, preferencesProvider, utilProvider);
  }

  /**
   * Argument order follows the constructor: data source, preferences, then utilities.
   */
  public static TimesheetViewModel newInstance(TimesheetApi dataSource,
      AppPreferences preferences, AppUtils appUtils) {
    return new TimesheetViewModel(dataSource, preferences, appUtils);
  }
}
