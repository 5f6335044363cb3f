/*
 * Dagger factory for TimesheetViewModel. It keeps providers for TimesheetApi, AppPreferences and
 * ResourceProvider, and get() resolves all three on each call before passing them to newInstance.
 * Every request therefore gets a new view model. newInstance lets callers with ready dependencies
 * build one without providers.
 */
package zuper.features.timesheet.timesheet;

import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.timesheet.TimesheetApi;

public final class TimesheetDetailFactory implements dagger.internal.Factory<TimesheetViewModel> {
    private final javax.inject.Provider<TimesheetApi> dataSourceProvider;
    private final javax.inject.Provider<AppPreferences> mapperProvider;
    private final javax.inject.Provider<ResourceProvider> utilProvider;

    public TimesheetDetailFactory(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<AppPreferences> mapperProvider, javax.inject.Provider<ResourceProvider> utilProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.utilProvider = utilProvider;
    }

    public static TimesheetDetailFactory create(javax.inject.Provider<TimesheetApi> dataSourceProvider, javax.inject.Provider<AppPreferences> mapperProvider, javax.inject.Provider<ResourceProvider> utilProvider) {
        return new TimesheetDetailFactory(dataSourceProvider, mapperProvider, utilProvider);
    }

    public static TimesheetViewModel newInstance(TimesheetApi dataSource, AppPreferences mapper, ResourceProvider util) {
        return new TimesheetViewModel(dataSource, mapper, util);
    }

    @Override
    public TimesheetViewModel get() {

        // Provider order here mirrors newInstance's parameters: the data source first, then
        // AppPreferences, then ResourceProvider. Swapping two providers of different types would
        // not compile.
        return newInstance(dataSourceProvider.get(), mapperProvider.get(), utilProvider.get());
    }
}
