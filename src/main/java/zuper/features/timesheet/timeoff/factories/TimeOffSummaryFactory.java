/*
 * Produces TimeOffListViewModel for Dagger from TimesheetApi, JobRepository and AppPreferences
 * providers held in final fields. Every get() fetches one value from each provider and constructs
 * a fresh view model through newInstance. newInstance is also public for code that already holds
 * the three dependencies.
 */
package zuper.features.timesheet.timeoff.factories;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.timesheet.TimesheetApi;

public final class TimeOffSummaryFactory implements dagger.internal.Factory<TimeOffListViewModel> {
    private final javax.inject.Provider<TimesheetApi> dataSourceProvider;
    private final javax.inject.Provider<JobRepository> remoteProvider;
    private final javax.inject.Provider<AppPreferences> mapperProvider;

    public TimeOffSummaryFactory(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<JobRepository> remoteProvider, javax.inject.Provider<AppPreferences> mapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TimeOffSummaryFactory create(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<JobRepository> remoteProvider, javax.inject.Provider<AppPreferences> mapperProvider) {
        return new TimeOffSummaryFactory(dataSourceProvider, remoteProvider, mapperProvider);
    }

    public static TimeOffListViewModel newInstance(TimesheetApi dataSource, JobRepository remote, AppPreferences mapper) {
        return new TimeOffListViewModel(dataSource, remote, mapper);
    }

    @Override
    public TimeOffListViewModel get() {

        // The three providers are queried on each call, so a scoped binding repeats its instance
        // and an unscoped one yields a new object. The argument order must match the
        // TimeOffListViewModel constructor.
        return newInstance(dataSourceProvider.get(), remoteProvider.get(), mapperProvider.get());
    }
}
