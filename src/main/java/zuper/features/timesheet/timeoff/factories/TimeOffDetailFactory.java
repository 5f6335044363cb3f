package zuper.features.timesheet.timeoff.factories;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Builds a PendingTimeOffViewModel; each get call returns a fresh instance, never a shared one.
 */
public final class TimeOffDetailFactory implements i.a.d<PendingTimeOffViewModel> {
    private final m.a.a<TimesheetApi> dataSourceProvider;
    private final m.a.a<JobRepository> remoteProvider;
    private final m.a.a<AppPreferences> mapperProvider;

    /**
     * Keeps the providers unresolved, so constructing this factory fetches no dependency.
     */
    public TimeOffDetailFactory(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<JobRepository> remoteProvider, m.a.a<AppPreferences> mapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TimeOffDetailFactory create(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<JobRepository> remoteProvider, m.a.a<AppPreferences> mapperProvider) {
        return new TimeOffDetailFactory(dataSourceProvider, remoteProvider, mapperProvider);
    }

    public static PendingTimeOffViewModel newInstance(TimesheetApi dataSource, JobRepository remote, AppPreferences mapper) {
        return new PendingTimeOffViewModel(dataSource, remote, mapper);
    }

    @Override
    public PendingTimeOffViewModel get() {

        // Providers are queried in constructor parameter order: api, job repository, preferences.
        return newInstance(dataSourceProvider.get(), remoteProvider.get(), mapperProvider.get());
    }
}
