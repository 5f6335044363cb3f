package zuper.features.products.addlineitem.fragments;

import zuper.libraries.data.resource2.Status2;

// Case indices of Status2 constants for switches on a resource's status.
public final class LoadStateSwitchMap {
/**
 * Only SUCCESS, ERROR and OFFLINE_ERROR get cases 1 to 3; every other constant stays 0.
 */
public static final int[] STATUS_SWITCH = new int[Status2.values().length];

static {
    STATUS_SWITCH[Status2.SUCCESS.ordinal()] = 1;
    STATUS_SWITCH[Status2.ERROR.ordinal()] = 2;
    STATUS_SWITCH[Status2.OFFLINE_ERROR.ordinal()] = 3;
}
}
