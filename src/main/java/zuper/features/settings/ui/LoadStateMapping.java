package zuper.features.settings.ui;

import zuper.libraries.data.resource2.Status2;

// Maps each Status to its case index for switches over the load state
public final class LoadStateMapping {
  /**
   * Sized by Status2.values().length so every ordinal has a slot. Any Status not assigned below
   * stays 0 and matches no case label.
   */
  public static final int[] STATUS_SWITCH_MAP = new int[Status2.values().length];

  static {
    // Values 1 to 3 are the case labels used by the switch. Adding a Status needs a matching entry
    // here.
    STATUS_SWITCH_MAP[Status2.LOADING.ordinal()] = 1;
    STATUS_SWITCH_MAP[Status2.SUCCESS.ordinal()] = 2;
    STATUS_SWITCH_MAP[Status2.ERROR.ordinal()] = 3;
  }
}
