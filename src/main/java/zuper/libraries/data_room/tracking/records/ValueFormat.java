/*
 * Names the one value format; toString returns a string equal to the constant's name.
 */
package zuper.libraries.data_room.tracking.records;

public enum ValueFormat {
  COMMA_SEPARATED_STRING("COMMA_SEPARATED_STRING");

  private final String type;

  ValueFormat(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return type;
  }
}
