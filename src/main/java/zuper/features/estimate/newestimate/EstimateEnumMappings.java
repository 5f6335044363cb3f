package zuper.features.estimate.newestimate;

import com.miririo.util.multipageformadapter.field.FieldType;

import zuper.libraries.data.resource.Status;

// Ordinal lookup tables used by switch statements over these enums.
public final class EstimateEnumMappings {

    /**
     * Indexed by ordinal. Only SUCCESS is 1, and every other Status stays 0.
     */
    public static final int[] successStatusMapping =
        new int[Status.values().length];

    /**
     * LOADING to ERROR map to 1 to 4. Any Status not listed reads 0.
     */
    public static final int[] statusMapping;

    public static final int[] fieldTypeMapping;

    static {
        Status success = Status.SUCCESS;
        successStatusMapping[success.ordinal()] = 1;

        // The array is sized from values(), so adding a constant never overflows it. The new
        // constant just maps to 0.
        statusMapping = new int[Status.values().length];
        statusMapping[Status.LOADING.ordinal()] = 1;
        statusMapping[success.ordinal()] = 2;
        statusMapping[Status.OFFLINE_ERROR.ordinal()] = 3;
        statusMapping[Status.ERROR.ordinal()] = 4;

        // Only EMAIl, NUMBER and URL get codes 1 to 3. All other field types read 0.
        fieldTypeMapping = new int[FieldType.values().length];
        fieldTypeMapping[FieldType.EMAIl.ordinal()] = 1;
        fieldTypeMapping[FieldType.NUMBER.ordinal()] = 2;
        fieldTypeMapping[FieldType.URL.ordinal()] = 3;
    }
}
