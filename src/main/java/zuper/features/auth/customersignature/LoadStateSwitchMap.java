/*
 * Same ordinal-to-case table as the other auth packages, but here OFFLINE_ERROR maps to 3 and
 * ERROR to 4, so switches reading this table must use those numbers.
 */
package zuper.features.auth.customersignature;

// Ordinal lookup table for switches over Status.
public final class LoadStateSwitchMap {
  /**
   * Unassigned constants read 0 and fall into no case, while LOADING is 1 and SUCCESS is 2.
   */
  public static final int[] $SwitchMap$zuper$libraries$data$resource$Status =
      new int[zuper.libraries.data.resource2.Status2.values().length];

  static {
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.LOADING.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.SUCCESS.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.OFFLINE_ERROR.ordinal()] = 3;
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.ERROR.ordinal()] = 4;
  }
}
