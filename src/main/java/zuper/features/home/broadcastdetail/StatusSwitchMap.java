package zuper.features.home.broadcastdetail;

import zuper.libraries.data.resource.Status;

// Maps Status constants to the case indices used by switch statements in this package.
public final class StatusSwitchMap {
    /**
     * Indexed by ordinal; constants not set below stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[Status.values().length];

    static {
        $SwitchMap$zuper$libraries$data$resource$Status[Status.SUCCESS.ordinal()] = 1;
    }
}
