/*
 * Supplies PendingTimeOffViewModel to Dagger from three stored providers. get() resolves a
 * TimesheetApi, a JobRepository and an AppPreferences on every call and hands them to newInstance,
 * so each call builds a new view model. create() and the public constructor build the same
 * factory, and newInstance serves callers that already have the dependencies.
 */
package zuper.features.timesheet.timeoff.factories;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.timesheet.TimesheetApi;

public final class TimeOffDetailFactory implements dagger.internal.Factory<PendingTimeOffViewModel> {
    private final javax.inject.Provider<TimesheetApi> dataSourceProvider;
    private final javax.inject.Provider<JobRepository> remoteProvider;
    private final javax.inject.Provider<AppPreferences> mapperProvider;

    public TimeOffDetailFactory(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<JobRepository> remoteProvider, javax.inject.Provider<AppPreferences> mapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TimeOffDetailFactory create(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<JobRepository> remoteProvider, javax.inject.Provider<AppPreferences> mapperProvider) {
        return new TimeOffDetailFactory(dataSourceProvider, remoteProvider, mapperProvider);
    }

    public static PendingTimeOffViewModel newInstance(TimesheetApi dataSource, JobRepository remote, AppPreferences mapper) {
        return new PendingTimeOffViewModel(dataSource, remote, mapper);
    }

    @Override
    public PendingTimeOffViewModel get() {

        // Resolution happens here rather than at construction, so nothing is fetched until a view
        // model is requested. The arguments follow the order of the view model's constructor
        // parameters.
        return newInstance(dataSourceProvider.get(), remoteProvider.get(), mapperProvider.get());
    }
}
