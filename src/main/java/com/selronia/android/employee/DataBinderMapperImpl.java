/*
 * Top of the mapper chain for the app module. getDataBinder() builds a SosBinding when given
 * activity_sos with the matching root tag, and getLayoutId() maps that tag back to the layout id.
 * collectDependencies() supplies the library and feature mappers for every other layout. Lookups
 * that miss return null or 0, signalling that this mapper does not cover the layout.
 */
package com.selronia.android.employee;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selronia.android.employee.binding.SosBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App-level mapper. It resolves activity_sos itself and lists 31 module mappers in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are resource layout ids and values are local indexes for the switch below; a missing
     * key reads as 0, so indexes start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_sos, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call creates a new instance of every dependency mapper; the capacity matches the
        // entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(31);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new co.miririo.view.chatview.DataBinderMapperImpl());
        result.add(new com.scanlibrary.DataBinderMapperImpl());
        result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
        result.add(new com.miririo.util.view.DataBinderMapperImpl());
        result.add(new zuper.features.asset.DataBinderMapperImpl());
        result.add(new zuper.features.auth.DataBinderMapperImpl());
        result.add(new zuper.features.contracts.DataBinderMapperImpl());
        result.add(new zuper.features.customers.DataBinderMapperImpl());
        result.add(new zuper.features.estimate.DataBinderMapperImpl());
        result.add(new zuper.features.estimate_invoice_common.DataBinderMapperImpl());
        result.add(new zuper.features.home.DataBinderMapperImpl());
        result.add(new zuper.features.invoice.DataBinderMapperImpl());
        result.add(new zuper.features.job_checklist.DataBinderMapperImpl());
        result.add(new zuper.features.job_detail.DataBinderMapperImpl());
        result.add(new zuper.features.job_edit.DataBinderMapperImpl());
        result.add(new zuper.features.jobs.DataBinderMapperImpl());
        result.add(new zuper.features.jobsUiShared.DataBinderMapperImpl());
        result.add(new zuper.features.nearby.DataBinderMapperImpl());
        result.add(new zuper.features.notes.DataBinderMapperImpl());
        result.add(new zuper.features.products.DataBinderMapperImpl());
        result.add(new zuper.features.settings.DataBinderMapperImpl());
        result.add(new zuper.features.shared.DataBinderMapperImpl());
        result.add(new zuper.features.timesheet.DataBinderMapperImpl());
        result.add(new zuper.features.todo.DataBinderMapperImpl());
        result.add(new zuper.libraries.core.DataBinderMapperImpl());
        result.add(new zuper.libraries.data.DataBinderMapperImpl());
        result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
        result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
        result.add(new zuper.libraries.uploadqueue.DataBinderMapperImpl());
        result.add(new zuper.libraries.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Worked example: R.layout.activity_sos gives 1 and enters the switch, while any other id
        // gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout's root must carry its layout tag; without one there is nothing to
            // match, so the call fails with RuntimeException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Tag "layout/activity_sos_0" builds a SosBinding; any other tag for this
                    // layout, such as "layout/activity_sos_1", throws IllegalArgumentException.
                    if ("layout/activity_sos_0".equals(tag)) {
                        return new SosBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sos is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, so views[0] below is never out of
        // range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked, and no binding is built here, so the method
            // returns null even when the tag is present.
            Object tag = views[0].getTag();
            if (tag == null) {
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
        // Unboxes the stored id; an absent tag gives 0, the same value as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder, so the tag map is built when getLayoutId() first reads it rather than when
     * this mapper class loads.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> layoutTags = new HashMap<>(1);

        static {
            layoutTags.put("layout/activity_sos_0", R.layout.activity_sos);
        }
    }
}
