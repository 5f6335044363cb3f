/*
 * Abstract base for the estimate list layout's binding. It exposes the floating button, included
 * screen-state binding, list, refresh layout and toolbar, keeps the last estimate passed to
 * setEstimate, and provides static bind helpers. EstimateDetailBinding extends it, so the detail
 * screen reuses this same set of fields.
 */
package zuper.features.estimate.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.estimate.EstimateLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class EstimateListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ScreenStateBinding layoutStates;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    protected Resource estimate;

    /**
     * The five views come from a subclass's mapBindings slots. Their parameter types all differ,
     * so passing them in the wrong order fails to compile.
     */
    protected EstimateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fab, ScreenStateBinding layoutStates, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.layoutStates = layoutStates;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Deprecated
    @NonNull
    public static EstimateListBinding bind(@NonNull View root, Object component) {
        // Picks the binding registered for the estimateList layout id. The cast throws
        // ClassCastException if that binding does not extend this class.
        return (EstimateListBinding)ViewDataBinding.bind(component, root, EstimateLayouts.estimateList);
    }

    @NonNull
    public static EstimateListBinding bind(@NonNull View view) {
        // Uses the component set through DataBindingUtil, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setEstimate(@Nullable Resource est);

    /**
     * Returns the estimate as a subclass's setEstimate last stored it, or null before any call.
     */
    public Resource getEstimate() {
        return estimate;
    }
}
