package zuper.features.customers.customerpicker;

import zuper.libraries.data.resource2.Status2;

// Switch table from Status ordinals to case labels.
public final class ResultStateMapping {
    /**
     * Sized by Status2.values() so every ordinal has a slot. Case labels start at 1, so any Status
     * not listed keeps 0.
     */
    public static final int[] statusSwitchMap = new int[Status2.values().length];

    static {
        statusSwitchMap[Status2.SUCCESS.ordinal()] = 1;
        statusSwitchMap[Status2.ERROR.ordinal()] = 2;
        statusSwitchMap[Status2.OFFLINE_ERROR.ordinal()] = 3;
    }
}
