package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Builds a new TimesheetViewModel. Unlike the other factories here, its data source is a
 * TimesheetApi, not a JobRepository. apiProvider is the AppPreferences source.
 */
@SuppressWarnings("all")
public final class JobDetailSyncFactory implements i.a.d<TimesheetViewModel> {
  private final m.a.a<TimesheetApi> dataSourceProvider;

  private final m.a.a<AppPreferences> apiProvider;

  private final m.a.a<AppUtils> utilProvider;

  public JobDetailSyncFactory(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<AppPreferences> apiProvider,
      m.a.a<AppUtils> utilProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public TimesheetViewModel get() {
    return newInstance(dataSourceProvider.get(), apiProvider.get(), utilProvider.get());
  }

  public static JobDetailSyncFactory create(m.a.a<TimesheetApi> dataSourceProvider,
      m.a.a<AppPreferences> apiProvider, m.a.a<AppUtils> utilProvider) {
    return new JobDetailSyncFactory(dataSourceProvider, apiProvider, utilProvider);
  }

  public static TimesheetViewModel newInstance(TimesheetApi dataSource,
      AppPreferences preferences, AppUtils appUtils) {
    return new TimesheetViewModel(dataSource, preferences, appUtils);
  }
}
