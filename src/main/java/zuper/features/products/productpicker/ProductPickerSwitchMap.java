package zuper.features.products.productpicker;

import zuper.libraries.data.status.Status;

/**
 * Maps {@link Status} constants to switch case indices.
 */
public final class ProductPickerSwitchMap {
    /**
     * This table is indexed by Status ordinal. Any status not assigned below stays 0, which
     * matches no case label.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$status$Status = new int[Status.values().length];

    static {
        $SwitchMap$zuper$libraries$data$status$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$status$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$status$Status[Status.OFFLINE_ERROR.ordinal()] = 3;
    }
}
