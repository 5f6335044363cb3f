package zuper.features.customers.customerpicker;

import zuper.libraries.data.resource.Status;

// Switch table from Status ordinals to case labels.
public final class ResultStateMapping {
    /**
     * Sized by Status.values() so every ordinal has a slot. Case labels start at 1, so any Status
     * not listed keeps 0.
     */
    public static final int[] statusSwitchMap = new int[Status.values().length];

    static {
        statusSwitchMap[Status.SUCCESS.ordinal()] = 1;
        statusSwitchMap[Status.ERROR.ordinal()] = 2;
        statusSwitchMap[Status.OFFLINE_ERROR.ordinal()] = 3;
    }
}
