package zuper.features.job_checklist;

import com.miririo.util.multipageformadapter.form.InputType;

import zuper.libraries.data.resource.Status;

/**
 * Enum ordinal to case number; unlisted constants read 0. Here the Status table numbers all four
 * values 1 to 4.
 */
public final class CheckListSwitchMaps {
    public static final int[] $SwitchMap$zuper$libraries$data$resource$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$zuper$util$multipageformadapter$form$InputType;

    static {
        $SwitchMap$zuper$libraries$data$resource$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$resource$Status[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$resource$Status[Status.OFFLINE_ERROR.ordinal()] = 3;
        $SwitchMap$zuper$libraries$data$resource$Status[Status.ERROR.ordinal()] = 4;
        // Same InputType numbering as in NewInvoiceSwitchMaps: EMAIl 1, NUMBER 2, URL 3.
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType = new int[InputType.values().length];
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[InputType.EMAIl.ordinal()] = 1;
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[InputType.NUMBER.ordinal()] = 2;
        $SwitchMap$com$zuper$util$multipageformadapter$form$InputType[InputType.URL.ordinal()] = 3;
    }
}
