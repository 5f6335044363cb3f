/*
 * Resolves the data-binding layouts of this module to their binding classes. layoutIdMap first
 * turns a layout resource id into a local number from 1 to 14. The root view's tag is then checked
 * against the expected "layout/<name>_0" string, and the matching binding class is constructed.
 * getLayoutId runs the reverse lookup from tag to id, and layouts of other modules are left to the
 * mappers from collectDependencies.
 */
package zuper.features.products;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.products.binding.AddLineItemBindingImpl;
import zuper.features.products.binding.ImageCardBindingImpl;
import zuper.features.products.binding.InfoRowBindingImpl;
import zuper.features.products.binding.LineItemFormBindingImpl;
import zuper.features.products.binding.ListFooterBindingImpl;
import zuper.features.products.binding.ListStatesBindingImpl;
import zuper.features.products.binding.ProductCardBindingImpl;
import zuper.features.products.binding.ProductFormBindingImpl;
import zuper.features.products.binding.EditProductBindingImpl;
import zuper.features.products.binding.ProductItemBindingImpl;
import zuper.features.products.binding.RecyclerListBindingImpl;
import zuper.features.products.binding.RecyclerStatesBindingImpl;
import zuper.features.products.binding.ScrollContentBindingImpl;
import zuper.features.products.binding.TitleBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Capacity 14 matches the fourteen entries below. SparseIntArray.get returns 0 for an absent
     * key, so 0 means a layout this mapper does not know, and the real entries start at 1.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(14);

    static {
        // Values 1 to 14 follow the alphabetical order of the layout names, and each value is the
        // case label used in getDataBinder.
        layoutIdMap.put(LayoutIds.activity_add_line_item, 1);
        layoutIdMap.put(LayoutIds.activity_product_picker, 2);
        layoutIdMap.put(LayoutIds.bottom_sheet_added_products, 3);
        layoutIdMap.put(LayoutIds.bottom_sheet_product_detail, 4);
        layoutIdMap.put(LayoutIds.dialog_add_custom_item, 5);
        layoutIdMap.put(LayoutIds.dialog_edit_product, 6);
        layoutIdMap.put(LayoutIds.fragment_category_selection, 7);
        layoutIdMap.put(LayoutIds.fragment_product_selection, 8);
        layoutIdMap.put(LayoutIds.item_category_fragment_category_selection, 9);
        layoutIdMap.put(LayoutIds.item_location_availability, 10);
        layoutIdMap.put(LayoutIds.item_product_activity_product_picker, 11);
        layoutIdMap.put(LayoutIds.item_product_fragment_product_selection, 12);
        layoutIdMap.put(LayoutIds.item_product_serial_number, 13);
        layoutIdMap.put(LayoutIds.layout_product_serial_number, 14);
    }

    /**
     * Builds a new list of seven mappers for other modules and libraries on every call; this
     * mapper keeps none of them.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Initial capacity 7 equals the number of mappers added, so the list never grows.
        ArrayList<androidx.databinding.DataBinderMapper> mappers = new ArrayList<androidx.databinding.DataBinderMapper>(7);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new zuper.features.shared.DataBinderMapperImpl());
        mappers.add(new zuper.libraries.core.DataBinderMapperImpl());
        mappers.add(new zuper.libraries.data.DataBinderMapperImpl());
        mappers.add(new zuper.libraries.data_room.DataBinderMapperImpl());
        mappers.add(new zuper.libraries.navigation.DataBinderMapperImpl());
        mappers.add(new zuper.libraries.utils.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * For example, LayoutIds.dialog_edit_product maps to 6, and a root tagged
     * "layout/dialog_edit_product_0" then yields an EditProductBindingImpl. An unknown layout id
     * gives 0 and falls through to the final null. A known id with no tag throws RuntimeException,
     * and a known id with any other tag throws IllegalArgumentException naming the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id from another module finds no entry here and yields 0.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is compared with equals, so it must match exactly, including the _0 suffix.
            final Object tag = view.getTag();
            // A known layout without a tag cannot be checked, so this fails before any case is
            // tried.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case number must agree with the value stored for that layout in layoutIdMap;
            // changing one without the other builds the wrong binding class or throws.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_add_line_item_0".equals(tag)) {
                        return new AddLineItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_line_item is invalid. Received: " + tag);
                }
                // Class names here do not mirror layout names; activity_product_picker, for
                // instance, builds a RecyclerListBindingImpl.
                case  2: {
                    if ("layout/activity_product_picker_0".equals(tag)) {
                        return new RecyclerListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_picker is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/bottom_sheet_added_products_0".equals(tag)) {
                        return new ListFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_added_products is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/bottom_sheet_product_detail_0".equals(tag)) {
                        return new LineItemFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_product_detail is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialog_add_custom_item_0".equals(tag)) {
                        return new ProductFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_custom_item is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_edit_product_0".equals(tag)) {
                        return new EditProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_product is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_category_selection_0".equals(tag)) {
                        return new RecyclerStatesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_selection is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_product_selection_0".equals(tag)) {
                        return new ListStatesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_selection is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/item_category_fragment_category_selection_0".equals(tag)) {
                        return new ImageCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_fragment_category_selection is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_location_availability_0".equals(tag)) {
                        return new InfoRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_location_availability is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_product_activity_product_picker_0".equals(tag)) {
                        return new ProductItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_activity_product_picker is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_product_fragment_product_selection_0".equals(tag)) {
                        return new ProductCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_fragment_product_selection is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_product_serial_number_0".equals(tag)) {
                        return new TitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_serial_number is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/layout_product_serial_number_0".equals(tag)) {
                        return new ScrollContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_serial_number is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIdMap has no entry, since every known case either returns or
        // throws.
        return null;
    }

    /**
     * Multi-view variant: null or empty input gives null. For a known layout id it only requires
     * views[0] to carry a tag, throwing RuntimeException if it has none. Every path that does not
     * throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload; an unknown id skips the tag check and returns
        // null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: maps a tag string to its layout id. Null or an
     * unlisted tag gives 0, while "layout/dialog_edit_product_0" gives
     * LayoutIds.dialog_edit_product.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A missing key makes the HashMap return null, which is turned into 0 here instead of
        // failing on unboxing.
        Integer tmpVal = TagToIdHolder.tagToIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder, so by Java's class-initialization rules the map is built only when
     * getLayoutId first touches it. Its tag strings must stay identical to those in getDataBinder.
     */
    private static class TagToIdHolder {
        /**
         * Capacity 14 again matches the entry count.
         */
        private static final HashMap<String, Integer> tagToIdMap = new HashMap<String, Integer>(14);

        static {
        // Each key wraps a layout name as "layout/<name>_0", and each value is the id that
        // layoutIdMap turns into a case number.
        tagToIdMap.put("layout/activity_add_line_item_0", LayoutIds.activity_add_line_item);
        tagToIdMap.put("layout/activity_product_picker_0", LayoutIds.activity_product_picker);
        tagToIdMap.put("layout/bottom_sheet_added_products_0", LayoutIds.bottom_sheet_added_products);
        tagToIdMap.put("layout/bottom_sheet_product_detail_0", LayoutIds.bottom_sheet_product_detail);
        tagToIdMap.put("layout/dialog_add_custom_item_0", LayoutIds.dialog_add_custom_item);
        tagToIdMap.put("layout/dialog_edit_product_0", LayoutIds.dialog_edit_product);
        tagToIdMap.put("layout/fragment_category_selection_0", LayoutIds.fragment_category_selection);
        tagToIdMap.put("layout/fragment_product_selection_0", LayoutIds.fragment_product_selection);
        tagToIdMap.put("layout/item_category_fragment_category_selection_0", LayoutIds.item_category_fragment_category_selection);
        tagToIdMap.put("layout/item_location_availability_0", LayoutIds.item_location_availability);
        tagToIdMap.put("layout/item_product_activity_product_picker_0", LayoutIds.item_product_activity_product_picker);
        tagToIdMap.put("layout/item_product_fragment_product_selection_0", LayoutIds.item_product_fragment_product_selection);
        tagToIdMap.put("layout/item_product_serial_number_0", LayoutIds.item_product_serial_number);
        tagToIdMap.put("layout/layout_product_serial_number_0", LayoutIds.layout_product_serial_number);
        }
    }
}
