/*
 * Three lookup tables indexed by enum ordinal: two turn Status2 constants into small case numbers
 * and one does the same for FieldValidationType constants. Each array is sized to its enum's value
 * count, so any constant not assigned below reads 0.
 */
package zuper.features.invoice.newinvoice;

import com.miririo.util.multipageformadapter.item.FieldValidationType;

import zuper.libraries.data.resource2.Status2;

public final class NewInvoiceSwitchMaps {
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status2 = new int[Status2.values().length];
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status2$;
    public static final int[] $SwitchMap$com$zuper$util$multipageformadapter$form$InputType;

    static {
        // success is read once and reused in both Status2 tables; in this first table only SUCCESS
        // is set (1), so every other Status2 constant reads 0 here.
        Status2 success = Status2.SUCCESS;
        $SwitchMap$zuper$libraries$data$resource$Status2[success.ordinal()] = 1;
        // The second Status2 table numbers four statuses in order: LOADING 1, SUCCESS 2,
        // OFFLINE_ERROR 3, ERROR 4. For example, indexing with ERROR.ordinal() gives 4.
        $SwitchMap$zuper$libraries$data$resource$Status2$ = new int[Status2.values().length];
        $SwitchMap$zuper$libraries$data$resource$Status2$[Status2.LOADING.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status2$[success.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status2$[Status2.OFFLINE_ERROR.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$resource$Status2$[Status2.ERROR.ordinal()] = 4;
        // This array is sized by FieldValidationType; EMAIl, NUMBER and URL map to 1, 2 and 3, and
        // any other validation type stays 0.
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType = new int[FieldValidationType.values().length];
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[FieldValidationType.EMAIl.ordinal()] = 1;
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[FieldValidationType.NUMBER.ordinal()] = 2;
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[FieldValidationType.URL.ordinal()] = 3;
    }
}
