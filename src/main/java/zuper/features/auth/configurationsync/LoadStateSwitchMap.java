/*
 * Lookup table from a Status2 constant's ordinal to a fixed case number, keeping switch cases
 * stable even if the enum's declaration order changes.
 */
package zuper.features.auth.configurationsync;

// Ordinal lookup table for switches over Status.
public final class LoadStateSwitchMap {
  /**
   * One slot per Status2 constant. Unassigned slots stay 0 and match no case, while LOADING maps
   * to 1, SUCCESS to 2, ERROR to 3 and OFFLINE_ERROR to 4.
   */
  public static final int[] $SwitchMap$zuper$libraries$data$resource$Status =
      new int[zuper.libraries.data.resource2.Status2.values().length];

  static {
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.LOADING.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.SUCCESS.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.ERROR.ordinal()] = 3;
    $SwitchMap$zuper$libraries$data$resource$Status[zuper.libraries.data.resource2.Status2.OFFLINE_ERROR.ordinal()] = 4;
  }
}
