package zuper.features.timesheet.shift;

import i.a.d;
import m.a.a;

import zuper.libraries.data.source.timesheet.TimesheetApi;

/**
 * Builds a ShiftViewModel whose only dependency is a TimesheetApi.
 */
public final class ShiftSubcomponentFactory implements d<ShiftViewModel> {
  private final a<TimesheetApi> timesheetApi;

  public ShiftSubcomponentFactory(a<TimesheetApi> timesheetApi) {
    this.timesheetApi = timesheetApi;
  }

  public static ShiftSubcomponentFactory create(a<TimesheetApi> timesheetApi) {
    return new ShiftSubcomponentFactory(timesheetApi);
  }

  /**
   * Builds from a ready TimesheetApi, bypassing the wrapper.
   */
  public static ShiftViewModel newInstance(TimesheetApi timesheetApi) {
    return new ShiftViewModel(timesheetApi);
  }

  @Override
  public ShiftViewModel get() {
    // Reads the wrapper on every call, so each get() builds a new ShiftViewModel.
    return newInstance(timesheetApi.get());
  }
}
