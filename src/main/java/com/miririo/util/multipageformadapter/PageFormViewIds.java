/*
 * Names the R.id values found in the form page layouts, which view holders such as DateViewHolder
 * pass to findViewById.
 */
package com.miririo.util.multipageformadapter;

/**
 * View ids inside the form page layouts and their item_footer navigation.
 */
public final class PageFormViewIds {
    public static final int text_title = R.id.text_title;
    public static final int text_subtitle = R.id.text_subtitle;
    public static final int text_hint = R.id.text_hint;
    public static final int divider = R.id.divider;
    public static final int text_answer = R.id.text_answer;
    public static final int edit_answer = R.id.edit_answer;
    public static final int button_scan_barcode = R.id.button_scan_barcode;
    public static final int button_pick_image = R.id.button_pick_image;
    public static final int button_delete = R.id.button_delete;
    public static final int image = R.id.image;
    /**
     * DateViewHolder finds the picker in the page view it is given, not in the root view.
     */
    public static final int date_time_picker = R.id.date_time_picker;
    /**
     * These four ids sit in item_footer, and DateViewHolder searches for them from the root view,
     * where findViewById returns the first match.
     */
    public static final int layout_navigation = R.id.layout_navigation;
    public static final int button_next = R.id.button_next;
    public static final int button_previous = R.id.button_previous;
    public static final int button_submit = R.id.button_submit;
}
