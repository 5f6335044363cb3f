package zuper.features.profiledetails.injection;

import zuper.libraries.data.status.Status;

/**
 * Maps {@link Status} constants to switch case indices.
 */
public final class ProfileDetailsSwitchMap {
    /**
     * This table serves a switch that also handles LOADING. It maps LOADING to 1 through
     * OFFLINE_ERROR to 4, and unlisted statuses map to 0.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$status$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$zuper$libraries$data$status$Status$;

    static {
        $SwitchMap$zuper$libraries$data$status$Status[Status.LOADING.ordinal()] = 1;
        Status success = Status.SUCCESS;
        $SwitchMap$zuper$libraries$data$status$Status[success.ordinal()] = 2;
        Status error = Status.ERROR;
        $SwitchMap$zuper$libraries$data$status$Status[error.ordinal()] = 3;
        Status offlineError = Status.OFFLINE_ERROR;
        $SwitchMap$zuper$libraries$data$status$Status[offlineError.ordinal()] = 4;
        // This second table serves a switch with no LOADING case, so SUCCESS, ERROR and
        // OFFLINE_ERROR shift down to 1 through 3.
        $SwitchMap$zuper$libraries$data$status$Status$ = new int[Status.values().length];
        $SwitchMap$zuper$libraries$data$status$Status$[success.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$status$Status$[error.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$status$Status$[offlineError.ordinal()] = 3;
    }
}
