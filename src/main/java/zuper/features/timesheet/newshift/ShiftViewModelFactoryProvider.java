package zuper.features.timesheet.newshift;

import com.google.gson.f_2;

import i.a.d;
import m.a.a;

import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.team.DataListService;
import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Builds a GenerateShiftViewModel from six wrapped dependencies.
 */
public final class ShiftViewModelFactoryProvider implements d<GenerateShiftViewModel> {
  private final a<AppPreferences> appPreferences;

  private final a<DataListService> dataListService;

  private final a<TimesheetApi> timesheetApi;

  private final a<f_2> gson;

  private final a<ResourceProvider> resourceProvider;

  private final a<ConfigManager> configManager;

  /**
   * All six wrappers are stored and not read here; they are only read later, when get() runs.
   */
  public ShiftViewModelFactoryProvider(a<AppPreferences> appPreferences,
      a<DataListService> dataListService, a<TimesheetApi> timesheetApi, a<f_2> gson,
      a<ResourceProvider> resourceProvider, a<ConfigManager> configManager) {
    this.appPreferences = appPreferences;
    this.dataListService = dataListService;
    this.timesheetApi = timesheetApi;
    this.gson = gson;
    this.resourceProvider = resourceProvider;
    this.configManager = configManager;
  }

  /**
   * Equivalent to the constructor; kept static so callers need no new expression.
   */
  public static ShiftViewModelFactoryProvider create(a<AppPreferences> appPreferences,
      a<DataListService> dataListService, a<TimesheetApi> timesheetApi, a<f_2> gson,
      a<ResourceProvider> resourceProvider, a<ConfigManager> configManager) {
    return new ShiftViewModelFactoryProvider(appPreferences, dataListService, timesheetApi, gson, resourceProvider, configManager);
  }

  /**
   * Builds the view model from ready values. The six parameter types all differ, so a reordered
   * argument list fails to compile.
   */
  public static GenerateShiftViewModel newInstance(AppPreferences appPreferences,
      DataListService dataListService, TimesheetApi timesheetApi, f_2 gson,
      ResourceProvider resourceProvider, ConfigManager configManager) {
    return new GenerateShiftViewModel(appPreferences, dataListService, timesheetApi, gson, resourceProvider, configManager);
  }

  @Override
  public GenerateShiftViewModel get() {
    // Calls get() on every wrapper each time, then passes the results in constructor order.
    return newInstance(appPreferences.get(), dataListService.get(), timesheetApi.get(), gson.get(), resourceProvider.get(), configManager.get());
  }
}
