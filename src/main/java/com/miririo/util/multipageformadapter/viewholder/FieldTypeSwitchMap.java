package com.miririo.util.multipageformadapter.viewholder;

import com.miririo.util.multipageformadapter.item.FieldValidationType;

// Ordinal lookup table for switches over FieldValidationType
public final class FieldTypeSwitchMap {
    /**
     * Indexed by ordinal and sized from values(), so reordering or adding constants keeps indexes
     * valid. Any unlisted constant maps to 0.
     */
    public static final int[] caseByType = new int[FieldValidationType.values().length];

    static {
        caseByType[FieldValidationType.NUMBER.ordinal()] = 1;
        // The constant name EMAIl is used exactly as declared in FieldValidationType.
        caseByType[FieldValidationType.EMAIl.ordinal()] = 2;
    }
}
