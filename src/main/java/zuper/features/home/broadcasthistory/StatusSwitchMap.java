package zuper.features.home.broadcasthistory;

import zuper.libraries.data.resource2.Status2;

// Maps Status2 constants to the case indices used by switch statements in this package.
public final class StatusSwitchMap {
    /**
     * Indexed by ordinal, so reordering Status2 is harmless; constants not listed below stay 0 and
     * match no case.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[Status2.values().length];

    static {
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.SUCCESS.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.OFFLINE_ERROR.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.ERROR.ordinal()] = 3;
    }
}
