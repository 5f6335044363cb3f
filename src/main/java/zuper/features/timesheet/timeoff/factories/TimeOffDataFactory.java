/*
 * Builds TimeOffRequestViewModel instances for Dagger. The constructor only stores the three
 * providers. Each get() call reads one value from every provider and passes them to newInstance,
 * which calls the view model constructor, so each get() returns a new view model. Callers that
 * already hold a TimesheetApi, TeamRepository and ResourceProvider can call newInstance directly
 * and skip the providers.
 */
package zuper.features.timesheet.timeoff.factories;

import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.repository.team.TeamRepository;
import zuper.libraries.data.timesheet.TimesheetApi;

public final class TimeOffDataFactory implements dagger.internal.Factory<TimeOffRequestViewModel> {
    private final javax.inject.Provider<TimesheetApi> dataSourceProvider;
    private final javax.inject.Provider<TeamRepository> localSourceProvider;
    private final javax.inject.Provider<ResourceProvider> utilProvider;

    public TimeOffDataFactory(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<TeamRepository> localSourceProvider, javax.inject.Provider<ResourceProvider> utilProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.utilProvider = utilProvider;
    }

    public static TimeOffDataFactory create(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<TeamRepository> localSourceProvider, javax.inject.Provider<ResourceProvider> utilProvider) {
        return new TimeOffDataFactory(dataSourceProvider, localSourceProvider, utilProvider);
    }

    public static TimeOffRequestViewModel newInstance(TimesheetApi dataSource, TeamRepository localSource, ResourceProvider util) {
        return new TimeOffRequestViewModel(dataSource, localSource, util);
    }

    @Override
    public TimeOffRequestViewModel get() {

        // Providers are read in constructor-parameter order: TimesheetApi, TeamRepository, then
        // ResourceProvider. Whether a dependency is shared or new depends on how its provider is
        // bound.
        return newInstance(dataSourceProvider.get(), localSourceProvider.get(), utilProvider.get());
    }
}
