package com.miririo.util.multipageformadapter;

/**
 * Layouts of the form pages, one per page factory, and the navigation footer they include.
 */
public final class FooterLayoutIds {
    public static final int itemFooter = R.layout.item_footer;
    public static final int choicePage = R.layout.layout_image_form_item;
    public static final int datePage = R.layout.layout_multi_item_picker_form_item;
    public static final int imagePage = R.layout.layout_date_picker_form_item;
    public static final int listPage = R.layout.layout_single_item_picker_form_item;
    public static final int mapPage = R.layout.layout_time_picker_form_item;
    public static final int numberPage = R.layout.layout_multi_line_form_item;
    public static final int photoPage = R.layout.layout_number_input_form_item;
    public static final int signaturePage = R.layout.layout_datetime_picker_form_item;
    public static final int tablePage = R.layout.layout_single_line_form_item;
    public static final int textPage = R.layout.layout_barcode_form_item;
}
