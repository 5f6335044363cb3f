/*
 * Turns contract-screen layout ids and view tags into data-binding objects for five layouts.
 * VIEW_LAYOUT_IDS maps each layout id to a local case number from 1 to 5. getDataBinder switches
 * on that number and checks the view's tag before constructing the matching binding class.
 * getLayoutId goes the other way, from tag string to layout id, through LayoutIdHolder. Layouts
 * not listed here yield null or 0.
 */
package zuper.features.contracts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.contracts.databinding.ContractCardBindingImpl;
import zuper.features.contracts.databinding.ContractHeaderBindingImpl;
import zuper.features.contracts.databinding.ContractSummaryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout ids and values are the case numbers in getDataBinder. SparseIntArray.get
     * returns 0 for a missing key, so 0 means the layout is not handled here. A new layout needs
     * an entry here, a case, and a tag entry in LayoutIdHolder.
     */
    private static final SparseIntArray VIEW_LAYOUT_IDS = new SparseIntArray(5);

    static {
        VIEW_LAYOUT_IDS.put(ContractLayoutIds
                .ACTIVITY_CONTRACT_DETAIL, 1);
        VIEW_LAYOUT_IDS.put(ContractLayoutIds
                .ITEM_CONTRACT_ATTACHMENT_ACTIVITY_CONTRACT_DETAIL, 2);
        VIEW_LAYOUT_IDS.put(ContractLayoutIds
                .ITEM_CONTRACT_DESCRIPTION, 3);
        VIEW_LAYOUT_IDS.put(ContractLayoutIds
                .ITEM_CONTRACT_DETAIL_ACTIVITY_CONTRACT_DETAIL, 4);
        VIEW_LAYOUT_IDS.put(ContractLayoutIds
                .ITEM_LINE_ITEM_CONTRACT_DETAIL, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new zuper.features.shared.DataBinderMapperImpl());
        result.add(new zuper.libraries.core.DataBinderMapperImpl());
        result.add(new zuper.libraries.data.DataBinderMapperImpl());
        result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
        result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
        result.add(new zuper.libraries.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: passing ContractLayoutIds.ITEM_CONTRACT_DESCRIPTION gives 3, and case 3 expects
        // tag layout/item_contract_description_0 and returns a ContractCardBindingImpl. An
        // unlisted id gives 0 and falls through to null.
        int localizedLayoutId = VIEW_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view with a known layout must carry a tag; a missing tag is an error rather than a
            // null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Each case accepts only the exact tag string for its layout, and any other
                    // tag throws IllegalArgumentException naming the received tag.
                    if ("layout/activity_contract_detail_0".equals(tag)) {
                        return new zuper.features.contracts.databinding.ContractDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contract_detail is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_contract_attachment_activity_contract_detail_0".equals(tag)) {
                        return new zuper.features.contracts.databinding.ContractItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contract_attachment_activity_contract_detail is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_contract_description_0".equals(tag)) {
                        return new ContractCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contract_description is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/item_contract_detail_activity_contract_detail_0".equals(tag)) {
                        return new ContractSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contract_detail_activity_contract_detail is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/item_line_item_contract_detail_0".equals(tag)) {
                        return new ContractHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_line_item_contract_detail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = VIEW_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for listed layouts.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup, and both null and unknown tags return 0.
        Integer tmpVal = tag == null ? null : LayoutIdHolder.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The map is built only when getLayoutId first touches this class, and JVM class
     * initialization makes that build happen once even with concurrent callers.
     */
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(5);

        static {
            // Tag strings here must equal those checked in getDataBinder, and each value must be a
            // key in VIEW_LAYOUT_IDS, so that a tag round-trips to the same binding.
            LAYOUT_IDS.put("layout/activity_contract_detail_0", ContractLayoutIds.ACTIVITY_CONTRACT_DETAIL);
            LAYOUT_IDS.put("layout/item_contract_attachment_activity_contract_detail_0", ContractLayoutIds.ITEM_CONTRACT_ATTACHMENT_ACTIVITY_CONTRACT_DETAIL);
            LAYOUT_IDS.put("layout/item_contract_description_0", ContractLayoutIds.ITEM_CONTRACT_DESCRIPTION);
            LAYOUT_IDS.put("layout/item_contract_detail_activity_contract_detail_0", ContractLayoutIds.ITEM_CONTRACT_DETAIL_ACTIVITY_CONTRACT_DETAIL);
            LAYOUT_IDS.put("layout/item_line_item_contract_detail_0", ContractLayoutIds.ITEM_LINE_ITEM_CONTRACT_DETAIL);
        }
    }
}
