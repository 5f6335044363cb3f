/*
 * Builds lookup tables indexed by enum ordinal that turn Status2 and FieldValidationType constants
 * into small case numbers. Each array is sized by values().length, so any ordinal indexes safely,
 * and any constant not assigned here reads as 0.
 */
package zuper.features.job_edit;

import com.miririo.util.multipageformadapter.item.FieldValidationType;

import zuper.libraries.data.resource2.Status2;

// Maps enum ordinals to the case indices used by switch statements
public final class JobEditSwitchMaps {
    /**
     * LOADING is 1, SUCCESS 2, ERROR 3 and OFFLINE_ERROR 4. Any other Status2 constant stays 0.
     */
    public static final int[] statusSwitchMap = new int[Status2.values().length];
    public static final int[] resultStatusSwitchMap;
    public static final int[] fieldTypeSwitchMap;

    static {
        statusSwitchMap[Status2.LOADING.ordinal()] = 1;
        Status2 success = Status2.SUCCESS;
        statusSwitchMap[success.ordinal()] = 2;
        Status2 error = Status2.ERROR;
        statusSwitchMap[error.ordinal()] = 3;
        Status2 offlineError = Status2.OFFLINE_ERROR;
        statusSwitchMap[offlineError.ordinal()] = 4;
        // LOADING has no entry here, so it reads 0 and the other statuses shift down. For example,
        // ERROR is 3 in statusSwitchMap but 2 in this table.
        resultStatusSwitchMap = new int[Status2.values().length];
        resultStatusSwitchMap[success.ordinal()] = 1;
        resultStatusSwitchMap[error.ordinal()] = 2;
        resultStatusSwitchMap[offlineError.ordinal()] = 3;
        // Only EMAIl, NUMBER and URL get case numbers (1, 2 and 3). Other validation types stay 0.
        fieldTypeSwitchMap = new int[FieldValidationType.values().length];
        fieldTypeSwitchMap[FieldValidationType.EMAIl.ordinal()] = 1;
        fieldTypeSwitchMap[FieldValidationType.NUMBER.ordinal()] = 2;
        fieldTypeSwitchMap[FieldValidationType.URL.ordinal()] = 3;
    }
}
