/*
 * Resolves data-binding objects for this module's one bound layout, the check-list activity
 * screen. LAYOUT_IDS turns the layout resource id into a local index; getDataBinder checks the
 * view's tag and builds ActivityCheckListBindingImpl. getLayoutId does the reverse lookup from tag
 * string to layout id, and collectDependencies lists the mappers of the libraries this module
 * binds against.
 */
package zuper.features.job_checklist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Capacity 1 matches the single entry; SparseIntArray.get returns 0 for a missing key, and
     * every lookup below treats 0 as not one of this module's layouts.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);
    static {
        LAYOUT_IDS.put(zuper.features.job_checklist.ChecklistLayouts.ACTIVITY_CHECK_LIST, 1);
    }
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Nine mappers, matching the initial capacity; this list is everything this mapper reports
        // as its dependencies.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
        result.add(new com.miririo.util.view.DataBinderMapperImpl());
        result.add(new zuper.features.shared.DataBinderMapperImpl());
        result.add(new zuper.libraries.core.DataBinderMapperImpl());
        result.add(new zuper.libraries.data.DataBinderMapperImpl());
        result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
        result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
        result.add(new zuper.libraries.utils.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // Unknown layout ids give 0, skip the block and return null, for example for a layout
        // owned by another module.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view inflated for a bound layout must carry its layout tag, so a missing tag
            // throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly, suffix included; any other tag for this layout
                    // is rejected, and the message shows the received value.
                    if("layout/activity_check_list_0".equals(tag)) {
                        return new zuper.features.job_checklist.binding.ActivityCheckListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId = 0;
        // Null or empty arrays return null. For the known layout only the first view's tag is
        // checked: a null tag throws, and any other tag still ends in null because no binding is
        // built here.
        if(views == null || views.length == 0) {
            return null;
        }
        localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, the same result as an unknown tag.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * This nested class keeps the tag map unbuilt until the first getLayoutId call loads it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
        static {
            sKeys.put("layout/activity_check_list_0", zuper.features.job_checklist.ChecklistLayouts.ACTIVITY_CHECK_LIST);
        }
    }
}
