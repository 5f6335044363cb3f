/*
 * Collects layout resource ids under named constants, so the page factories and ItemFooterBinding
 * inflate through this class rather than through R.
 */
package com.miririo.util.multipageformadapter;

/**
 * Layouts of the form pages, one per page factory, and the navigation footer they include.
 */
public final class FooterLayoutIds {
    /**
     * ItemFooterBinding inflates and binds against itemFooter, so it must name the layout whose
     * views ItemFooterBindingImpl maps.
     */
    public static final int itemFooter = R.layout.item_footer;
    public static final int imagePage = R.layout.layout_image_form_item;
    public static final int multiSelectPage = R.layout.layout_multi_item_picker_form_item;
    public static final int datePage = R.layout.layout_date_picker_form_item;
    public static final int singleSelectPage = R.layout.layout_single_item_picker_form_item;
    public static final int timePage = R.layout.layout_time_picker_form_item;
    public static final int multiLinePage = R.layout.layout_multi_line_form_item;
    public static final int numberInputPage = R.layout.layout_number_input_form_item;
    /**
     * DateTimePageViewHolderFactory inflates this layout, which is separate from datePage and
     * timePage.
     */
    public static final int dateTimePage = R.layout.layout_datetime_picker_form_item;
    public static final int singleLinePage = R.layout.layout_single_line_form_item;
    public static final int barcodePage = R.layout.layout_barcode_form_item;
}
