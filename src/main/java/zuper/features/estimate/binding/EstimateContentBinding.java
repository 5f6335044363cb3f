/*
 * Abstract base for the estimate-content layout's binding. It exposes the included screen-state
 * binding and the list view, holds the last estimate given to setEstimate, and offers static bind
 * helpers that attach a binding to an already inflated view.
 */
package zuper.features.estimate.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.estimate.EstimateLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class EstimateContentBinding extends ViewDataBinding {
    @NonNull
    public final ScreenStateBinding layoutStates;

    @NonNull
    public final RecyclerView recyclerView;

    protected Resource estimate;

    protected EstimateContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScreenStateBinding layoutStates, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStates = layoutStates;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static EstimateContentBinding bind(@NonNull View root, Object component) {
        // ViewDataBinding.bind picks the binding for the estimateContent layout id, and the cast
        // throws ClassCastException if that binding is not an EstimateContentBinding.
        return (EstimateContentBinding)ViewDataBinding.bind(component, root, EstimateLayouts.estimateContent);
    }

    @NonNull
    public static EstimateContentBinding bind(@NonNull View view) {
        // Passes the component set through DataBindingUtil, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setEstimate(@Nullable Resource est);

    /**
     * Returns the field as a subclass's setEstimate last stored it, or null before any call.
     */
    public Resource getEstimate() {
        return estimate;
    }
}
