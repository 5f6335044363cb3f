/*
 * Builds int tables once, when the class loads, that turn an enum constant's ordinal() into a
 * fixed case number for switch statements. The four Status tables hold the same numbers for
 * Status2: LOADING 1, SUCCESS 2, OFFLINE_ERROR 3, ERROR 4. The last table maps FieldValidationType
 * EMAIl to 1, NUMBER to 2 and URL to 3. A constant with no entry reads 0, which falls to the
 * default branch. For example, SUCCESS.ordinal() looks up 2, while an unlisted constant gives 0.
 */
package zuper.features.customers.newcustomer;

/**
 * Ordinal lookup tables used by switch statements over enums.
 */
public final class NewCustomerSwitchMaps {
    /**
     * Its field initializer creates this array before the static block runs, because the
     * initializer appears first in the class. The block's first writes depend on that order.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[zuper.libraries.data.resource2.Status2.values().length];
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status$;
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status$$;
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status$$$;
    public static final int[] $SwitchMap$com$zuper$util$multipageformadapter$field$InputType;

    static {
        zuper.libraries.data.resource2.Status2 loading = zuper.libraries.data.resource2.Status2.LOADING;
        // The table is keyed by ordinal() at load time. If the Status2 constants are reordered,
        // the indexes move but the 1 to 4 case numbers that switches see stay the same.
        $SwitchMap$zuper$libraries$data$resource$Status[loading.ordinal()] = 1;
        zuper.libraries.data.resource2.Status2 success = zuper.libraries.data.resource2.Status2.SUCCESS;
        $SwitchMap$zuper$libraries$data$resource$Status[success.ordinal()] = 2;
        zuper.libraries.data.resource2.Status2 offlineError = zuper.libraries.data.resource2.Status2.OFFLINE_ERROR;
        $SwitchMap$zuper$libraries$data$resource$Status[offlineError.ordinal()] = 3;
        zuper.libraries.data.resource2.Status2 error = zuper.libraries.data.resource2.Status2.ERROR;
        $SwitchMap$zuper$libraries$data$resource$Status[error.ordinal()] = 4;
        // The other three Status tables get their arrays here. Each is sized to
        // Status2.values().length, so any Status2 ordinal is a valid index.
        $SwitchMap$zuper$libraries$data$resource$Status$ = new int[zuper.libraries.data.resource2.Status2.values().length];
        $SwitchMap$zuper$libraries$data$resource$Status$[loading.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status$[success.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status$[offlineError.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$resource$Status$[error.ordinal()] = 4;
        $SwitchMap$zuper$libraries$data$resource$Status$$ = new int[zuper.libraries.data.resource2.Status2.values().length];
        $SwitchMap$zuper$libraries$data$resource$Status$$[loading.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status$$[success.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status$$[offlineError.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$resource$Status$$[error.ordinal()] = 4;
        $SwitchMap$zuper$libraries$data$resource$Status$$$ = new int[zuper.libraries.data.resource2.Status2.values().length];
        $SwitchMap$zuper$libraries$data$resource$Status$$$[loading.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status$$$[success.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status$$$[offlineError.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$resource$Status$$$[error.ordinal()] = 4;
        // This table is sized from FieldValidationType, not Status2, and only three of its
        // constants get non-zero entries.
        $SwitchMap$com$zuper$util$multipageformadapter$field$InputType = new int[com.miririo.util.multipageformadapter.item.FieldValidationType.values().length];
        $SwitchMap$com$zuper$util$multipageformadapter$field$InputType[com.miririo.util.multipageformadapter.item.FieldValidationType.EMAIl.ordinal()] = 1;
        $SwitchMap$com$zuper$util$multipageformadapter$field$InputType[com.miririo.util.multipageformadapter.item.FieldValidationType.NUMBER.ordinal()] = 2;
        $SwitchMap$com$zuper$util$multipageformadapter$field$InputType[com.miririo.util.multipageformadapter.item.FieldValidationType.URL.ordinal()] = 3;
    }
}
