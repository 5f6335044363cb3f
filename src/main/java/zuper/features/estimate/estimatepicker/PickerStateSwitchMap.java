/*
 * Maps Status2 ordinals to switch case numbers: SUCCESS 1, ERROR 2, OFFLINE_ERROR 3. LOADING and
 * any other status stay 0, so a switch over this table sends them to its default branch.
 */
package zuper.features.estimate.estimatepicker;

import zuper.libraries.data.resource2.Status2;

// Case indexes used when switching over a Status2 value.
public final class PickerStateSwitchMap {
  public static final int[] $SwitchMap$zuper$libraries$data$resource2$Status2 = new int[Status2.values().length];

  static {
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.SUCCESS.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.ERROR.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.OFFLINE_ERROR.ordinal()] = 3;
  }
}
