/*
 * Dagger factory for ShiftViewModel that keeps a TimesheetApi provider and, on each get(),
 * resolves it and builds a new view model through newInstance. newInstance can also be called
 * directly with a ready TimesheetApi.
 */
package zuper.features.timesheet.shift;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.data.timesheet.TimesheetApi;

public final class ShiftSubcomponentFactory implements Factory<ShiftViewModel> {
  private final Provider<TimesheetApi> timesheetApi;

  public ShiftSubcomponentFactory(Provider<TimesheetApi> timesheetApi) {
    this.timesheetApi = timesheetApi;
  }

  public static ShiftSubcomponentFactory create(Provider<TimesheetApi> timesheetApi) {
    return new ShiftSubcomponentFactory(timesheetApi);
  }

  public static ShiftViewModel newInstance(TimesheetApi timesheetApi) {
    return new ShiftViewModel(timesheetApi);
  }

  @Override
  public ShiftViewModel get() {
    // The provider is queried on every call, so each ShiftViewModel gets whatever TimesheetApi the
    // binding supplies at that moment.
    return newInstance(timesheetApi.get());
  }
}
