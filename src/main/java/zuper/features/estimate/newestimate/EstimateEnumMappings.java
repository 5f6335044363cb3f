package zuper.features.estimate.newestimate;

import com.miririo.util.multipageformadapter.item.FieldValidationType;

import zuper.libraries.data.resource2.Status2;

// Ordinal lookup tables used by switch statements over these enums.
public final class EstimateEnumMappings {

    /**
     * Indexed by ordinal. Only SUCCESS is 1, and every other Status2 stays 0.
     */
    public static final int[] successStatusMapping =
        new int[Status2.values().length];

    /**
     * LOADING to ERROR map to 1 to 4. Any Status2 not listed reads 0.
     */
    public static final int[] statusMapping;

    public static final int[] fieldTypeMapping;

    static {
        Status2 success = Status2.SUCCESS;
        successStatusMapping[success.ordinal()] = 1;

        // The array is sized from values(), so adding a constant never overflows it. The new
        // constant just maps to 0.
        statusMapping = new int[Status2.values().length];
        statusMapping[Status2.LOADING.ordinal()] = 1;
        statusMapping[success.ordinal()] = 2;
        statusMapping[Status2.OFFLINE_ERROR.ordinal()] = 3;
        statusMapping[Status2.ERROR.ordinal()] = 4;

        // Only EMAIl, NUMBER and URL get codes 1 to 3. All other field types read 0.
        fieldTypeMapping = new int[FieldValidationType.values().length];
        fieldTypeMapping[FieldValidationType.EMAIl.ordinal()] = 1;
        fieldTypeMapping[FieldValidationType.NUMBER.ordinal()] = 2;
        fieldTypeMapping[FieldValidationType.URL.ordinal()] = 3;
    }
}
