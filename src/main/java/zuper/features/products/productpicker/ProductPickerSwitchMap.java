package zuper.features.products.productpicker;

import zuper.libraries.data.resource2.Status2;

/**
 * Maps {@link Status2} constants to switch case indices.
 */
public final class ProductPickerSwitchMap {
    /**
     * This table is indexed by Status2 ordinal. Any status not assigned below stays 0, which
     * matches no case label.
     */
    public static final int[] $SwitchMap$zuper$libraries$data$status$Status2 = new int[Status2.values().length];

    static {
        $SwitchMap$zuper$libraries$data$status$Status2[Status2.SUCCESS.ordinal()] = 1;
        $SwitchMap$zuper$libraries$data$status$Status2[Status2.ERROR.ordinal()] = 2;
        $SwitchMap$zuper$libraries$data$status$Status2[Status2.OFFLINE_ERROR.ordinal()] = 3;
    }
}
