/*
 * Dagger factory for GenerateShiftViewModel that holds one provider for each of its six
 * dependencies. get() takes a value from every provider at call time and passes them in
 * constructor order to newInstance, which builds a new view model on each call. create is a static
 * form of the constructor. newInstance lets a caller that already holds the dependencies build the
 * view model without providers.
 */
package zuper.features.timesheet.newshift;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.team.TeamRepository;
import zuper.libraries.data.timesheet.TimesheetApi;

public final class ShiftViewModelFactoryProvider implements Factory<GenerateShiftViewModel> {
  private final Provider<AppPreferences> appPreferences;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<TimesheetApi> timesheetApi;

  private final Provider<Gson> gson;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConfigManager> configManager;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public ShiftViewModelFactoryProvider(Provider<AppPreferences> appPreferences,
      Provider<TeamRepository> teamRepository, Provider<TimesheetApi> timesheetApi, Provider<Gson> gson,
      Provider<ResourceProvider> resourceProvider, Provider<ConfigManager> configManager) {
    this.appPreferences = appPreferences;
    this.teamRepository = teamRepository;
    this.timesheetApi = timesheetApi;
    this.gson = gson;
    this.resourceProvider = resourceProvider;
    this.configManager = configManager;
  }

  /**
   * Same as the constructor; the argument order must match the six fields.
   */
  public static ShiftViewModelFactoryProvider create(Provider<AppPreferences> appPreferences,
      Provider<TeamRepository> teamRepository, Provider<TimesheetApi> timesheetApi, Provider<Gson> gson,
      Provider<ResourceProvider> resourceProvider, Provider<ConfigManager> configManager) {
    return new ShiftViewModelFactoryProvider(appPreferences, teamRepository, timesheetApi, gson, resourceProvider, configManager);
  }

  /**
   * The argument order must match the GenerateShiftViewModel constructor, which receives the
   * values unchanged.
   */
  public static GenerateShiftViewModel newInstance(AppPreferences appPreferences,
      TeamRepository teamRepository, TimesheetApi timesheetApi, Gson gson,
      ResourceProvider resourceProvider, ConfigManager configManager) {
    return new GenerateShiftViewModel(appPreferences, teamRepository, timesheetApi, gson, resourceProvider, configManager);
  }

  /**
   * Nothing is cached here. Every call asks each provider again, so whether the dependencies are
   * shared between view models depends on how those providers were bound.
   */
  @Override
  public GenerateShiftViewModel get() {
    return newInstance(appPreferences.get(), teamRepository.get(), timesheetApi.get(), gson.get(), resourceProvider.get(), configManager.get());
  }
}
