/*
 * Concrete binding for the content layout. Five view slots are mapped from the root: the state
 * include, list and toolbar go to HomeContentBinding, and the root and content containers are kept
 * here. setResource marks bit 0x2 and requests a rebind. executeBindings hands the resource to the
 * state layout and sets the list's visibility against Status2.SUCCESS.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.home.BR;
import zuper.features.home.HomeIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class HomeContentBindingImpl extends HomeContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sparseIds));
    }

    private HomeContentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The slot order is 0 root, 1 content container, 2 list, 3 state include, 4 toolbar.
        super(
                bindingComponent,
                root,
                1,
                (ScreenStateBinding) bindings[3],
                (RecyclerView) bindings[2],
                (MaterialToolbar) bindings[4]);

        this.setContainedBinding(this.layoutStates);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The list is located through its binding tag rather than through sparseIds, so its tag is
        // cleared as well.
        this.list.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        this.notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step keeps a concurrent setResource from
        // being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.resource;

        // Either a resource change (0x2) or a full invalidate (0x4) refreshes the state layout and
        // the list's visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutStates.setState(resource);
            BindingUtils.setVisibilityForStatus(this.list, Status2.SUCCESS, resource);
        }

        ViewDataBinding.executeBindingsOn(this.layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, then invalidates the included state layout
            // before scheduling the pass.
            this.dirtyFlags = 0x4L;
        }

        this.layoutStates.invalidateAll();

        this.requestRebind();
    }

    static {
        // Slot 1, the content container, holds the layout_states include in slot 3. Only the
        // toolbar is mapped by id.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // ScreenStateBinding + layout_states.xml
        includes.setIncludes(1, new String[] {"layout_states"}, new int[] {3}, new int[] {CoreLayoutIds.layout_states});
        sparseIds = new SparseIntArray();
        sparseIds.put(HomeIds.toolbar, 4);
    }
}
