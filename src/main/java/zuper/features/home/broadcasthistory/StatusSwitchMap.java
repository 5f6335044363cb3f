package zuper.features.home.broadcasthistory;

import zuper.libraries.data.resource.Status;

// Maps Status constants to the case indices used by switch statements in this package.
public final class StatusSwitchMap {
    /**
     * Indexed by ordinal, so reordering Status is harmless; constants not listed below stay 0 and
     * match no case.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[Status.values().length];

    static {
        $SwitchMap$zuper$libraries$data$resource$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status[Status.OFFLINE_ERROR.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status[Status.ERROR.ordinal()] = 3;
    }
}
