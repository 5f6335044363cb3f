/*
 * Lists four work-hour events; toString returns the stored string, which matches each constant
 * name exactly, including WORK_OUR_TAKE_BREAK.
 */
package zuper.libraries.data_room.tracking.records;

public enum WorkHourEvent {
  WORK_HOUR_CHECK_IN("WORK_HOUR_CHECK_IN"),
  WORK_HOUR_CHECK_OUT("WORK_HOUR_CHECK_OUT"),
  WORK_OUR_TAKE_BREAK("WORK_OUR_TAKE_BREAK"),
  WORK_HOUR_RESUME_WORK("WORK_HOUR_RESUME_WORK");

  private final String type;

  WorkHourEvent(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return type;
  }
}
