package zuper.features.timesheet.timesheet;

import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Produces a new TimesheetViewModel per get call from the api, preferences and resource providers.
 */
public final class TimesheetDetailFactory implements i.a.d<TimesheetViewModel> {
    private final m.a.a<TimesheetApi> dataSourceProvider;
    private final m.a.a<AppPreferences> mapperProvider;
    private final m.a.a<ResourceProvider> utilProvider;

    /**
     * Stores providers only; nothing is resolved until get.
     */
    public TimesheetDetailFactory(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<AppPreferences> mapperProvider, m.a.a<ResourceProvider> utilProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.utilProvider = utilProvider;
    }

    public static TimesheetDetailFactory create(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<AppPreferences> mapperProvider, m.a.a<ResourceProvider> utilProvider) {
        return new TimesheetDetailFactory(dataSourceProvider, mapperProvider, utilProvider);
    }

    public static TimesheetViewModel newInstance(TimesheetApi dataSource, AppPreferences mapper, ResourceProvider util) {
        return new TimesheetViewModel(dataSource, mapper, util);
    }

    @Override
    public TimesheetViewModel get() {

        // Order must follow the TimesheetViewModel constructor: api, preferences, resources.
        return newInstance(dataSourceProvider.get(), mapperProvider.get(), utilProvider.get());
    }
}
