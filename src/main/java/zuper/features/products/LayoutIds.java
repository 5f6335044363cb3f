/*
 * Maps the names that the products screens and their bindings use to Android layout resource ids.
 * Several names point at one layout, so callers with different names still resolve to the same id
 * and compare equal. A new alias only needs a line here, but it has to name the R.layout entry
 * that the binding behind it expects.
 */
package zuper.features.products;

/**
 * Layout resource ids of the products screens.
 */
public final class LayoutIds {
    public static final int activity_add_line_item = R.layout.activity_add_line_item;
    public static final int activity_product_picker = R.layout.activity_product_picker;
    /**
     * Same layout as activity_add_line_item. ActivityAddLineItemBinding hands this alias to
     * ViewDataBinding.bind, so it must keep pointing at that layout.
     */
    public static final int addLineItem = R.layout.activity_add_line_item;
    public static final int addedProducts = R.layout.bottom_sheet_added_products;
    public static final int bottom_sheet_added_products = R.layout.bottom_sheet_added_products;
    public static final int bottom_sheet_product_detail = R.layout.bottom_sheet_product_detail;
    /**
     * Alias of item_category_fragment_category_selection. Both names hold one id.
     */
    public static final int categoryItem = R.layout.item_category_fragment_category_selection;
    public static final int dialog_add_custom_item = R.layout.dialog_add_custom_item;
    /**
     * Resolves to product_form, not to a layout named after the dialog.
     */
    public static final int dialog_edit_product = R.layout.product_form;
    public static final int fragment_category_selection = R.layout.fragment_category_selection;
    public static final int fragment_product_selection = R.layout.fragment_product_selection;
    public static final int item_category_fragment_category_selection = R.layout.item_category_fragment_category_selection;
    /**
     * Points at the generic info_row layout, not at a layout of its own name.
     */
    public static final int item_location_availability = R.layout.info_row;
    public static final int item_product_activity_product_picker = R.layout.item_product_activity_product_picker;
    public static final int item_product_fragment_product_selection = R.layout.item_product_fragment_product_selection;
    public static final int item_product_serial_number = R.layout.item_product_serial_number;
    public static final int layout_product_serial_number = R.layout.layout_product_serial_number;
    /**
     * Same layout as fragment_product_selection. FragmentProductSelectionBinding.bind looks it up
     * through this alias, so the two must stay equal for its cast to hold.
     */
    public static final int listStates = R.layout.fragment_product_selection;
    public static final int productItem = R.layout.item_product_activity_product_picker;
    public static final int productPicker = R.layout.activity_product_picker;
    /**
     * recyclerList and productPicker both resolve to activity_product_picker.
     * ActivityProductPickerBinding binds through recyclerList.
     */
    public static final int recyclerList = R.layout.activity_product_picker;
    /**
     * Same layout as fragment_category_selection. FragmentCategorySelectionBinding.bind looks it
     * up through this alias.
     */
    public static final int recyclerStates = R.layout.fragment_category_selection;
}
