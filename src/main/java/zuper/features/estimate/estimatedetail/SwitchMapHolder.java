/*
 * Maps Status2 ordinals to switch case numbers: LOADING 1, SUCCESS 2, OFFLINE_ERROR 3, ERROR 4.
 * Unlisted constants keep 0 and so match no numbered case. The array length comes from values(),
 * so every ordinal has a slot.
 */
package zuper.features.estimate.estimatedetail;

import zuper.libraries.data.resource2.Status2;

// Case indexes used when switching over a Status2 value.
public final class SwitchMapHolder {
  public static final int[] $SwitchMap$zuper$libraries$data$resource2$Status2 = new int[Status2.values().length];

  static {
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.LOADING.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.SUCCESS.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.OFFLINE_ERROR.ordinal()] = 3;
    $SwitchMap$zuper$libraries$data$resource2$Status2[Status2.ERROR.ordinal()] = 4;
  }
}
