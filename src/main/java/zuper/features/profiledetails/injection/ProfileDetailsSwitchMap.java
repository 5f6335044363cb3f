/*
 * Holds two lookup tables, each indexed by a Status2 ordinal, that turn a status into a switch
 * case number. The first table numbers LOADING, SUCCESS, ERROR and OFFLINE_ERROR as 1 to 4. The
 * second table leaves LOADING out and numbers the other three as 1 to 3.
 */
package zuper.features.profiledetails.injection;

import zuper.libraries.data.resource2.Status2;

/**
 * Maps {@link Status} constants to switch case indices.
 */
public final class ProfileDetailsSwitchMap {
    public static final int[] $SwitchMap$zuper$libraries$data$status$Status = new int[Status2.values().length];
    public static final int[] $SwitchMap$zuper$libraries$data$status$Status$;

    static {
        $SwitchMap$zuper$libraries$data$status$Status[Status2.LOADING.ordinal()] = 1;
        Status2 success = Status2.SUCCESS;
        $SwitchMap$zuper$libraries$data$status$Status[success.ordinal()] = 2;
        Status2 error = Status2.ERROR;
        $SwitchMap$zuper$libraries$data$status$Status[error.ordinal()] = 3;
        Status2 offlineError = Status2.OFFLINE_ERROR;
        $SwitchMap$zuper$libraries$data$status$Status[offlineError.ordinal()] = 4;
        // Slots that are not assigned keep 0, so LOADING matches no case label in this second
        // table. For example, ERROR gives 3 in the first table but 2 here.
        $SwitchMap$zuper$libraries$data$status$Status$ = new int[Status2.values().length];
        $SwitchMap$zuper$libraries$data$status$Status$[success.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$status$Status$[error.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$status$Status$[offlineError.ordinal()] = 3;
    }
}
