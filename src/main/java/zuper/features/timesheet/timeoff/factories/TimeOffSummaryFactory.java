package zuper.features.timesheet.timeoff.factories;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Same wiring as TimeOffDetailFactory but produces TimeOffListViewModel, a new one per get call.
 */
public final class TimeOffSummaryFactory implements i.a.d<TimeOffListViewModel> {
    private final m.a.a<TimesheetApi> dataSourceProvider;
    private final m.a.a<JobRepository> remoteProvider;
    private final m.a.a<AppPreferences> mapperProvider;

    public TimeOffSummaryFactory(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<JobRepository> remoteProvider, m.a.a<AppPreferences> mapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TimeOffSummaryFactory create(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<JobRepository> remoteProvider, m.a.a<AppPreferences> mapperProvider) {
        return new TimeOffSummaryFactory(dataSourceProvider, remoteProvider, mapperProvider);
    }

    /**
     * Static entry point taking ready dependencies, bypassing the stored providers.
     */
    public static TimeOffListViewModel newInstance(TimesheetApi dataSource, JobRepository remote, AppPreferences mapper) {
        return new TimeOffListViewModel(dataSource, remote, mapper);
    }

    @Override
    public TimeOffListViewModel get() {

        // Each get asks all three providers again before constructing.
        return newInstance(dataSourceProvider.get(), remoteProvider.get(), mapperProvider.get());
    }
}
