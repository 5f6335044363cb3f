package zuper.features.timesheet.timeoff.factories;

import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.repository.team.DataListService;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Builds a TimeOffRequestViewModel from three providers; every call to get creates a new view
 * model rather than reusing one.
 */
public final class TimeOffDataFactory implements i.a.d<TimeOffRequestViewModel> {
    private final m.a.a<TimesheetApi> dataSourceProvider;
    private final m.a.a<DataListService> localSourceProvider;
    private final m.a.a<ResourceProvider> utilProvider;

    /**
     * Only stores the providers; none is asked for a value until get runs.
     */
    public TimeOffDataFactory(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<DataListService> localSourceProvider, m.a.a<ResourceProvider> utilProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.utilProvider = utilProvider;
    }

    public static TimeOffDataFactory create(m.a.a<TimesheetApi> dataSourceProvider, m.a.a<DataListService> localSourceProvider, m.a.a<ResourceProvider> utilProvider) {
        return new TimeOffDataFactory(dataSourceProvider, localSourceProvider, utilProvider);
    }

    /**
     * Static, so callers already holding the three dependencies can build the view model without
     * providers.
     */
    public static TimeOffRequestViewModel newInstance(TimesheetApi dataSource, DataListService localSource, ResourceProvider util) {
        return new TimeOffRequestViewModel(dataSource, localSource, util);
    }

    @Override
    public TimeOffRequestViewModel get() {

        // Argument order must match the TimeOffRequestViewModel constructor: api, list service,
        // resources.
        return newInstance(dataSourceProvider.get(), localSourceProvider.get(), utilProvider.get());
    }
}
