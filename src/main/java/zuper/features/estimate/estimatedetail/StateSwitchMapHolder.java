/*
 * Holds two ordinal-to-case tables for Status2. In the first, only SUCCESS is 1 and every other
 * status stays 0, so a switch over it separates success from all else. The second numbers LOADING
 * 1, SUCCESS 2, OFFLINE_ERROR 3 and ERROR 4. Both arrays are sized from Status2.values().
 */
package zuper.features.estimate.estimatedetail;

import zuper.libraries.data.resource2.Status2;

// Case indexes for two separate switch statements over a Status2 value.
public final class StateSwitchMapHolder {
  public static final int[] $SwitchMap$zuper$libraries$data$resource2$Status2 = new int[Status2.values().length];

  public static final int[] $SwitchMap$zuper$libraries$data$resource2$Status2$;

  static {
    // SUCCESS is read once and reused for both tables.
    Status2 success = Status2.SUCCESS;
    $SwitchMap$zuper$libraries$data$resource2$Status2[success.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource2$Status2$ = new int[Status2.values().length];
    $SwitchMap$zuper$libraries$data$resource2$Status2$[Status2.LOADING.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource2$Status2$[success.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$resource2$Status2$[Status2.OFFLINE_ERROR.ordinal()] = 3;
    $SwitchMap$zuper$libraries$data$resource2$Status2$[Status2.ERROR.ordinal()] = 4;
  }
}
