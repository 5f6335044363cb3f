/*
 * Declares the shift preview binding's two view fields and its static entry points for an already
 * inflated view. bind supplies the default DataBindingComponent to bindWithComponent, which asks
 * ViewDataBinding.bind for the timesheetList layout.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.timesheet.TimesheetLayouts;

/**
 * Base binding for the shift preview layout. Exposes the recycler and the empty label.
 */
public abstract class ShiftPreviewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView emptyLabel;

    protected ShiftPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView emptyLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
    }

    /**
     * Both entry points end in the same ViewDataBinding.bind call, so they return the same binding
     * type.
     */
    public static ShiftPreviewBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShiftPreviewBinding bindWithComponent(View view, Object component) {
        // The cast assumes the view was inflated from TimesheetLayouts.timesheetList.
        return (ShiftPreviewBinding)ViewDataBinding.bind(component, view, TimesheetLayouts.timesheetList);
    }
}
