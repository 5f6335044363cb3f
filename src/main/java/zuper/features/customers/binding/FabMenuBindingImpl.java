/*
 * Drives a list screen with a floating action menu from a Resource. setState stores the resource,
 * marks bit 0x2 and requests a rebind; executeBindings then sends it to the included state layout
 * and sets the list's visibility through BindingUtils. The menu and its add and edit buttons are
 * located by ID but never written. Because the state layout is a child binding, pending checks,
 * invalidation and every pass cover it as well.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import zuper.features.customers.BR;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class FabMenuBindingImpl extends FabMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root frame, 1 the list, 2 the layout_states child binding, and 3 to
        // 5 the menu and its two buttons found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"layout_states"}
                , new int[] {2}
                , new int[] {CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CustomerViewIds.fabMenu, 3);
        sViewsWithIds.put(CustomerViewIds.fabAdd, 4);
        sViewsWithIds.put(CustomerViewIds.fabEdit, 5);
    }
    @NonNull
    private final FrameLayout container;

    /**
     * Every bit starts set so the first pass binds the state. Afterwards, 0x2 means a new state
     * and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public FabMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setState(@Nullable Resource state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and clear under the lock, so a concurrent setState is handled either in this
        // pass or in the next.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Resource state = this.state;
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            this.statesLayout.setState(state);
            // Passes Status2.SUCCESS and the state to BindingUtils, which sets the list's
            // visibility.
            BindingUtils.setVisibilityForStatus(this.listView, Status2.SUCCESS, state);
        }
        // Always flushes the child, even when neither state bit was set, so changes made inside
        // the state layout still reach its views.
        ViewDataBinding.executeBindingsOn(statesLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        statesLayout.invalidateAll();
        requestRebind();
    }

    private FabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FloatingActionMenu) bindings[3]
                , (FloatingActionButton) bindings[4]
                , (FloatingActionButton) bindings[5]
                , (ScreenStateBinding) bindings[2]
                , (RecyclerView) bindings[1]
                );
        // Registers this binding as the state layout's parent before invalidateAll, so the child's
        // rebind requests run through this binding.
        setContainedBinding(this.statesLayout);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
