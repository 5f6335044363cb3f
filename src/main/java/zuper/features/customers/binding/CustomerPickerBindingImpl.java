/*
 * Binds a Resource to the picker screen and forwards it to the included state layout. setState
 * stores the value, flags it and requests a rebind. When the state or full-rebind flag is set,
 * executeBindings then hands the Resource to the nested ScreenStateBinding and sets the list and
 * refresh visibility against Status2.SUCCESS. invalidateAll, hasPendingBindings and
 * executeBindings each also reach the nested binding, so parent and child are invalidated, checked
 * and executed together.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zuper.features.customers.BindingVariables;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class CustomerPickerBindingImpl extends CustomerPickerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 1, the FrameLayout. It comes from the layout
        // tagged layout_states and takes slot 4 of the eight.
        sIncludes.setIncludes(1, new String[]{"layout_states"}, new int[]{4}, new int[]{CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.toolbar, 5);
        sViewsWithIds.put(CustomerViewIds.chipGroup, 6);
        sViewsWithIds.put(CustomerViewIds.pickerFab, 7);
    }

    private final CoordinatorLayout coordinator;
    private final FrameLayout container;
    // 0x2: state changed, 0x4: full rebind requested
    private long dirtyFlags;

    public CustomerPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CustomerPickerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (com.google.android.material.chip.ChipGroup) bindings[6], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7], (ScreenStateBinding) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (com.google.android.material.appbar.MaterialToolbar) bindings[5]);
        this.dirtyFlags = -1L;
        // Makes this binding the container of the included one, so a rebind the child requests is
        // routed through this binding.
        this.setContainedBinding(this.stateLayout);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        // The child is invalidated too, so a full rebind also refreshes the state layout even if
        // none of its own variables changed.
        this.stateLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource state = this.state;
        // 0x6 covers both the state flag and the full-rebind flag, so either a setState or an
        // invalidateAll passes. With flags at 0, neither the child's state nor the visibility is
        // touched.
        if ((dirtyFlags & 0x6) != 0) {
            this.stateLayout.setState(state);
            // List and refresh layout visibility both follow Status2.SUCCESS for the same state.
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, state);
            BindingUtils.setVisibilityForStatus(this.swipeRefresh, Status2.SUCCESS, state);
        }
        // Runs after setState so the child binds the new Resource in this same pass rather than on
        // a later frame.
        executeBindingsOn(this.stateLayout);
    }

    @Override
    public void setState(Resource state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 0x2);
        }
        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }
}
