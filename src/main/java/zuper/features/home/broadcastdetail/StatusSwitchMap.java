package zuper.features.home.broadcastdetail;

import zuper.libraries.data.resource2.Status2;

// Maps Status2 constants to the case indices used by switch statements in this package.
public final class StatusSwitchMap {
    /**
     * Indexed by ordinal; constants not set below stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[Status2.values().length];

    static {
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.SUCCESS.ordinal()] = 1;
    }
}
