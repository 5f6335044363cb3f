/*
 * Resolves bindings for the one layout this package registers. A layout id is turned into a local
 * index through layoutIds, the root tag is checked, and a NewDateTimeBinding is built;
 * getLayoutId() runs the reverse lookup from tag to layout id. Any other layout yields null,
 * meaning this mapper does not cover it. collectDependencies() adds the base adapters mapper.
 */
package com.miririo.util.view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(com.miririo.util.view.NewDateTimeViewLayouts.newDateTimeViewLayout, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Example: an unregistered layout id reads as 0, skips this block and returns null.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly; a view tagged for another layout or variant gets
                    // an IllegalArgumentException rather than a wrong binding.
                    if("layout/new_date_time_view_0".equals(tag)) {
                        return new com.miririo.util.view.datetime.NewDateTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_date_time_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and no binding is built on this path.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class: the map is built the first time getLayoutId() reads it, not when the mapper
     * loads.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> layoutTags;

        static {
            layoutTags = new HashMap<String, Integer>(1);
            layoutTags.put("layout/new_date_time_view_0", com.miririo.util.view.NewDateTimeViewLayouts.newDateTimeViewLayout);
        }
    }
}
