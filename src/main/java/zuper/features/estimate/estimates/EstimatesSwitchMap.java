/*
 * Maps Status2 ordinals to switch case numbers: SUCCESS 1, OFFLINE_ERROR 2, ERROR 3. LOADING and
 * any other constant keep 0 and fall to a default branch, if the switch has one.
 */
package zuper.features.estimate.estimates;

import zuper.libraries.data.resource2.Status2;

// Case indexes used when switching over a Status2 value.
public final class EstimatesSwitchMap {
  public static final int[] $SwitchMap$zuper$libraries$data$resource2$Status2 = new int[Status2.values().length];

  static {
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.SUCCESS.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.OFFLINE_ERROR.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.ERROR.ordinal()] = 3;
  }
}
