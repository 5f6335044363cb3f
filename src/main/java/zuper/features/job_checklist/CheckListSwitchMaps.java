/*
 * Two ordinal-indexed lookup tables: one maps four Status2 constants to 1 to 4, and the other maps
 * three FieldValidationType constants to 1 to 3. Constants not listed keep the default 0.
 */
package zuper.features.job_checklist;

import com.miririo.util.multipageformadapter.item.FieldValidationType;

import zuper.libraries.data.resource2.Status2;

public final class CheckListSwitchMaps {
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[Status2.values().length];
    public static final int[] $SwitchMap$com$zuper$util$multipageformadapter$form$InputType;

    static {
        // The Status2 numbering is LOADING 1, SUCCESS 2, OFFLINE_ERROR 3, ERROR 4, the same as the
        // second Status2 table in NewInvoiceSwitchMaps.
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.LOADING.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.SUCCESS.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.OFFLINE_ERROR.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$resource$Status[Status2.ERROR.ordinal()] = 4;
        // Being final and not initialized at its declaration, this field must be assigned exactly
        // once, here in the static block.
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType = new int[FieldValidationType.values().length];
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[FieldValidationType.EMAIl.ordinal()] = 1;
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[FieldValidationType.NUMBER.ordinal()] = 2;
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[FieldValidationType.URL.ordinal()] = 3;
    }
}
