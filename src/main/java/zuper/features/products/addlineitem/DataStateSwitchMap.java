/*
 * Builds two lookup tables indexed by Status2 ordinal and sized to the enum's constant count, so a
 * switch can map a status to a small case number. Any constant that is not assigned reads 0.
 */
package zuper.features.products.addlineitem;

import zuper.libraries.data.resource2.Status2;

// Case indices of Status2 constants for switches on a resource's status.
public final class DataStateSwitchMap {
public static final int[] SUCCESS_SWITCH = new int[Status2.values().length];
public static final int[] STATUS_SWITCH;

static {
    Status2 success = Status2.SUCCESS;
    SUCCESS_SWITCH[success.ordinal()] = 1;
    // Example: SUCCESS reads 1 from SUCCESS_SWITCH but 2 from STATUS_SWITCH, so each switch must
    // use its own table.
    STATUS_SWITCH = new int[Status2.values().length];
    STATUS_SWITCH[Status2.LOADING.ordinal()] = 1;
    STATUS_SWITCH[success.ordinal()] = 2;
    STATUS_SWITCH[Status2.EMPTY.ordinal()] = 3;
    STATUS_SWITCH[Status2.ERROR.ordinal()] = 4;
    STATUS_SWITCH[Status2.OFFLINE_ERROR.ordinal()] = 5;
}
}
