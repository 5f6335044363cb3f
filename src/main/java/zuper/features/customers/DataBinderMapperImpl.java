/*
 * Turns a view inflated from one of 24 customer layouts into a data-binding object, and maps a
 * layout's root tag string back to its layout id. getDataBinder converts the layout id to a case
 * number through layoutKeyIndex. It then checks the view's tag against the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId runs the reverse lookup
 * through InnerLayoutIdLookup, whose keys are the same tag strings. collectDependencies lists
 * mappers from other modules, which handle layouts this one does not know.
 */
package zuper.features.customers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.customers.binding.CardSummaryBindingImpl;
import zuper.features.customers.binding.CustomerCardBindingImpl;
import zuper.features.customers.binding.CustomerPickerItemBindingImpl;
import zuper.features.customers.binding.CustomerContactBinding;
import zuper.features.customers.binding.CustomerDetailBindingImpl;
import zuper.features.customers.binding.CustomerFormBindingImpl;
import zuper.features.customers.binding.CustomerFilterBinding;
import zuper.features.customers.binding.CustomerSortBindingImpl;
import zuper.features.customers.binding.CustomerInfoBindingImpl;
import zuper.features.customers.binding.CustomerItemBindingImpl;
import zuper.features.customers.binding.CustomerNoteBinding;
import zuper.features.customers.binding.CustomerPickerBindingImpl;
import zuper.features.customers.binding.CustomerPickerContentBindingImpl;
import zuper.features.customers.binding.CustomerProfileBinding;
import zuper.features.customers.binding.CustomerSummaryBinding;
import zuper.features.customers.binding.CustomerSummaryBindingImpl;
import zuper.features.customers.binding.AccountCardBindingImpl;
import zuper.features.customers.binding.CustomersTabsBindingImpl;
import zuper.features.customers.binding.FabListBindingImpl;
import zuper.features.customers.binding.FabMenuBindingImpl;
import zuper.features.customers.binding.FabStateBindingImpl;
import zuper.features.customers.binding.ListBindingImpl;
import zuper.features.customers.binding.RecyclerBindingImpl;
import zuper.features.customers.binding.RecyclerListBindingImpl;

/**
 * Answers only for the layouts listed in layoutKeyIndex. For any other layout id, getDataBinder
 * returns null, and for any other tag, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a case number from 1 to 24 for the switch in getDataBinder; 24
     * is only the initial capacity. SparseIntArray.get returns 0 for a missing key, so 0 is never
     * used as a case number.
     */
    private static final SparseIntArray layoutKeyIndex = new SparseIntArray(24);
    static {
        // Keys are read from CustomerLayouts when this class is initialized. If two of those
        // constants were equal, the later put would replace the earlier one, and that layout's
        // case would never be reached.
        layoutKeyIndex.put(CustomerLayouts.activity_customer_detail, 1);
        layoutKeyIndex.put(CustomerLayouts.activity_customer_listing, 2);
        layoutKeyIndex.put(CustomerLayouts.activity_customer_picker, 3);
        layoutKeyIndex.put(CustomerLayouts.activity_new_address, 4);
        layoutKeyIndex.put(CustomerLayouts.activity_new_customer, 5);
        layoutKeyIndex.put(CustomerLayouts.bottom_sheet_address_picker, 6);
        layoutKeyIndex.put(CustomerLayouts.bottom_sheet_customer_filter, 7);
        layoutKeyIndex.put(CustomerLayouts.bottom_sheet_customer_sort, 8);
        layoutKeyIndex.put(CustomerLayouts.fragment_customer_assets, 9);
        layoutKeyIndex.put(CustomerLayouts.fragment_customer_contracts, 10);
        layoutKeyIndex.put(CustomerLayouts.fragment_customer_detail, 11);
        layoutKeyIndex.put(CustomerLayouts.fragment_customer_jobs, 12);
        layoutKeyIndex.put(CustomerLayouts.fragment_customer_notes, 13);
        layoutKeyIndex.put(CustomerLayouts.fragment_customer_recurring_jobs, 14);
        layoutKeyIndex.put(CustomerLayouts.item_customer_account_manager, 15);
        layoutKeyIndex.put(CustomerLayouts.item_customer_activity_customer, 16);
        layoutKeyIndex.put(CustomerLayouts.item_customer_address, 17);
        layoutKeyIndex.put(CustomerLayouts.item_customer_asset, 18);
        layoutKeyIndex.put(CustomerLayouts.item_customer_contact_details, 19);
        layoutKeyIndex.put(CustomerLayouts.item_customer_contract, 20);
        layoutKeyIndex.put(CustomerLayouts.item_customer_details, 21);
        layoutKeyIndex.put(CustomerLayouts.item_customer_fragment_customer_picker, 22);
        layoutKeyIndex.put(CustomerLayouts.item_customer_recurring_job, 23);
        // Each number here must match a case label below. For example, item_customer_sla maps to
        // 24, and case 24 builds AccountCardBindingImpl.
        layoutKeyIndex.put(CustomerLayouts.item_customer_sla, 24);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, with one fresh mapper instance per dependency. The
        // capacity of 10 matches the ten adds that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        // The androidx base-adapters mapper comes first. The list order is the order of the adds.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
        result.add(new com.miririo.util.view.DataBinderMapperImpl());
        result.add(new zuper.features.shared.DataBinderMapperImpl());
        result.add(new zuper.libraries.core.DataBinderMapperImpl());
        result.add(new zuper.libraries.data.DataBinderMapperImpl());
        result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
        result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
        result.add(new zuper.libraries.uploadqueue.DataBinderMapperImpl());
        // Last dependency. Adding a module here means the initial capacity no longer matches the
        // count, though the ArrayList still grows as needed.
        result.add(new zuper.libraries.utils.DataBinderMapperImpl());
        return result;
    }

    /**
     * For a known layoutId, this returns a new binding or throws. It throws RuntimeException when
     * the view's tag is null, and IllegalArgumentException when the tag differs from the expected
     * string. For an unknown layoutId it returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Example: for CustomerLayouts.fragment_customer_jobs the lookup yields 12. For an id
        // never put into the map it yields 0.
        int localizedLayoutId = layoutKeyIndex.get(layoutId);
        // A result of 0 means the layout is not one of the 24, so control skips to the final
        // return null without reading the tag.
        if(localizedLayoutId > 0) {
            // The tag is read and checked for null before the switch. Any known layout whose root
            // view carries no tag fails here, whichever case it would reach.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The cases cover every value from 1 to 24 that layoutKeyIndex can return. Each known
            // layout therefore either returns a binding or throws inside its case.
            switch(localizedLayoutId) {
                case  1: {
                    // The constant string is the receiver of equals, so a tag that is not a String
                    // simply compares unequal and falls to the throw below.
                    if ("layout/activity_customer_detail_0".equals(tag)) {
                        // A new binding object is created on every matching call; nothing is
                        // cached between calls.
                        return new CustomersTabsBindingImpl(bindingComponent, view);
                    }
                    // The message appends the received tag through string concatenation, so any
                    // non-null tag object is shown using its toString.
                    throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_customer_listing_0".equals(tag)) {
                        return new CustomerPickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_listing is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_customer_picker_0".equals(tag)) {
                        return new CustomerPickerContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_picker is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_new_address_0".equals(tag)) {
                        return new CustomerFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_new_customer_0".equals(tag)) {
                        return new CustomerDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_customer is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/bottom_sheet_address_picker_0".equals(tag)) {
                        // Case 6 constructs CustomerNoteBinding directly with the same two
                        // arguments as the other cases.
                        return new CustomerNoteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_address_picker is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/bottom_sheet_customer_filter_0".equals(tag)) {
                        return new CustomerFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_customer_filter is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/bottom_sheet_customer_sort_0".equals(tag)) {
                        return new CustomerSortBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_customer_sort is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_customer_assets_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_assets is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_customer_contracts_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_contracts is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_customer_detail_0".equals(tag)) {
                        // fragment_customer_detail maps to FabMenuBindingImpl. The binding class
                        // for a case is whatever is named here, not something derived from the
                        // layout name.
                        return new FabMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_detail is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_customer_jobs_0".equals(tag)) {
                        return new FabListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_jobs is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_customer_notes_0".equals(tag)) {
                        return new FabStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_notes is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_customer_recurring_jobs_0".equals(tag)) {
                        return new RecyclerListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_recurring_jobs is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_customer_account_manager_0".equals(tag)) {
                        return new CustomerCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_account_manager is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_customer_activity_customer_0".equals(tag)) {
                        return new CustomerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_activity_customer is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_customer_address_0".equals(tag)) {
                        return new CardSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_address is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_customer_asset_0".equals(tag)) {
                        return new CustomerInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_asset is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_customer_contact_details_0".equals(tag)) {
                        // Case 19 constructs CustomerContactBinding with the component and the
                        // view, like every other case.
                        return new CustomerContactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_contact_details is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_customer_contract_0".equals(tag)) {
                        return new CustomerSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_contract is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_customer_details_0".equals(tag)) {
                        return new CustomerProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_details is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_customer_fragment_customer_picker_0".equals(tag)) {
                        return new CustomerPickerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_fragment_customer_picker is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/item_customer_recurring_job_0".equals(tag)) {
                        return new CustomerSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_recurring_job is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/item_customer_sla_0".equals(tag)) {
                        // Case 24, the last case. A layout added to layoutKeyIndex needs its own
                        // case here, or its id would pass the check above and fall through to
                        // return null.
                        return new AccountCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_sla is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in layoutKeyIndex, since every case from 1 to 24
        // returns or throws.
        return null;
    }

    /**
     * The multi-view overload returns null on every path. For a known layout, it still throws
     * RuntimeException if the first view's tag is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is never read in that
        // case.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view overload, with 0 again meaning an unknown
        // layout.
        int localizedLayoutId = layoutKeyIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the tags of any later views are not checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even a known layout with a non-null tag ends here, because no case builds a binding for
        // several views.
        return null;
    }

    /**
     * Reverse of getDataBinder's check: it takes a root tag string and returns the layout id, or 0
     * when the tag is null or unknown. Example: "layout/item_customer_sla_0" returns
     * CustomerLayouts.item_customer_sla, and getDataBinder then maps that id to case 24.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on a null tag also means such a call never touches InnerLayoutIdLookup,
        // so it does not trigger that class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys runs InnerLayoutIdLookup's static block, so the map is filled
        // lazily on the first getLayoutId call with a non-null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check is required because unboxing a null Integer would throw
        // NullPointerException. An unknown tag yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder class, so the JVM builds the tag map only when getLayoutId first needs it.
     * This is separate from layoutKeyIndex, which is built when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, and values are
         * layout ids from CustomerLayouts. The map is only read after its static block has filled
         * it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // Each string here must stay identical to the one tested in the matching getDataBinder
            // case. Otherwise getLayoutId would return an id whose tag check then throws.
            sKeys.put("layout/activity_customer_detail_0", CustomerLayouts.activity_customer_detail);
            sKeys.put("layout/activity_customer_listing_0", CustomerLayouts.activity_customer_listing);
            sKeys.put("layout/activity_customer_picker_0", CustomerLayouts.activity_customer_picker);
            sKeys.put("layout/activity_new_address_0", CustomerLayouts.activity_new_address);
            sKeys.put("layout/activity_new_customer_0", CustomerLayouts.activity_new_customer);
            sKeys.put("layout/bottom_sheet_address_picker_0", CustomerLayouts.bottom_sheet_address_picker);
            sKeys.put("layout/bottom_sheet_customer_filter_0", CustomerLayouts.bottom_sheet_customer_filter);
            sKeys.put("layout/bottom_sheet_customer_sort_0", CustomerLayouts.bottom_sheet_customer_sort);
            sKeys.put("layout/fragment_customer_assets_0", CustomerLayouts.fragment_customer_assets);
            sKeys.put("layout/fragment_customer_contracts_0", CustomerLayouts.fragment_customer_contracts);
            sKeys.put("layout/fragment_customer_detail_0", CustomerLayouts.fragment_customer_detail);
            sKeys.put("layout/fragment_customer_jobs_0", CustomerLayouts.fragment_customer_jobs);
            sKeys.put("layout/fragment_customer_notes_0", CustomerLayouts.fragment_customer_notes);
            sKeys.put("layout/fragment_customer_recurring_jobs_0", CustomerLayouts.fragment_customer_recurring_jobs);
            sKeys.put("layout/item_customer_account_manager_0", CustomerLayouts.item_customer_account_manager);
            sKeys.put("layout/item_customer_activity_customer_0", CustomerLayouts.item_customer_activity_customer);
            sKeys.put("layout/item_customer_address_0", CustomerLayouts.item_customer_address);
            sKeys.put("layout/item_customer_asset_0", CustomerLayouts.item_customer_asset);
            sKeys.put("layout/item_customer_contact_details_0", CustomerLayouts.item_customer_contact_details);
            sKeys.put("layout/item_customer_contract_0", CustomerLayouts.item_customer_contract);
            sKeys.put("layout/item_customer_details_0", CustomerLayouts.item_customer_details);
            sKeys.put("layout/item_customer_fragment_customer_picker_0", CustomerLayouts.item_customer_fragment_customer_picker);
            sKeys.put("layout/item_customer_recurring_job_0", CustomerLayouts.item_customer_recurring_job);
            // Last of the 24 entries, one per layout in layoutKeyIndex. Adding a layout means
            // adding it in all three places: here, in layoutKeyIndex and in the switch.
            sKeys.put("layout/item_customer_sla_0", CustomerLayouts.item_customer_sla);
        }
    }
}
