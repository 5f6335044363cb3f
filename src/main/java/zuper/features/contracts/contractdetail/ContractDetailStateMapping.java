package zuper.features.contracts.contractdetail;

import zuper.libraries.data.resource2.Status2;

// Ordinal lookup table used by switches over Status.
public final class ContractDetailStateMapping {
    /**
     * Only SUCCESS is mapped, to 1; every other Status reads 0.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$state$Status = new int[Status2.values().length];

    static {
        $SwitchMap$zuper$libraries$data$state$Status[Status2.SUCCESS.ordinal()] = 1;
    }
}
