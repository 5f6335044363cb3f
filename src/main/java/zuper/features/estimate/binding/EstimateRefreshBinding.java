/*
 * Abstract base for the estimate refresh layout's binding. It exposes the included screen-state
 * binding, the list and the pull-to-refresh layout, keeps the estimate last passed to setEstimate,
 * and provides static bind helpers. EstimateRefreshStatesBinding supplies the concrete views and
 * the binding pass.
 */
package zuper.features.estimate.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zuper.features.estimate.EstimateLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class EstimateRefreshBinding extends ViewDataBinding {
    @NonNull
    public final ScreenStateBinding layoutStates;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected Resource estimate;

    /**
     * A subclass passes these three views from its mapBindings slots, in this order.
     */
    protected EstimateRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScreenStateBinding layoutStates, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStates = layoutStates;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    @NonNull
    public static EstimateRefreshBinding bind(@NonNull View root, Object component) {
        // Picks the binding registered for the estimateRefresh layout id. The cast throws
        // ClassCastException if that binding does not extend this class.
        return (EstimateRefreshBinding)ViewDataBinding.bind(component, root, EstimateLayouts.estimateRefresh);
    }

    @NonNull
    public static EstimateRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setEstimate(@Nullable Resource est);

    /**
     * Returns the value last stored by setEstimate, or null before any call.
     */
    public Resource getEstimate() {
        return estimate;
    }
}
