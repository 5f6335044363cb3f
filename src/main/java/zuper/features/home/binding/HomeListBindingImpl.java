/*
 * Concrete binding for the home list layout. Four slots are mapped from the root: the state
 * include, list and toolbar go to HomeListBinding, and the root CoordinatorLayout is kept here.
 * Resource changes and full invalidation set separate dirty bits. Each rebind pushes the resource
 * into the state layout and sets the list's visibility against Status2.SUCCESS.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class HomeListBindingImpl extends HomeListBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable private static final SparseIntArray sparseIds;
    @NonNull private final CoordinatorLayout rootLayout;
    /**
     * 0x2 marks a resource change and 0x4 a full invalidate. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public HomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sparseIds));
    }

    private HomeListBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The slot order here is 0 root, 1 list, 2 state include, 3 toolbar.
        super(
                bindingComponent,
                root,
                1,
                (ScreenStateBinding) bindings[2],
                (RecyclerView) bindings[1],
                (MaterialToolbar) bindings[3]);
        this.setContainedBinding(this.layoutStates);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        this.notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under one lock means bits set during the update survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.mResource;

        // For example, a setResource after the first pass leaves 0x2. Since 0x2 & 0x6 is non-zero,
        // the state and the list's visibility refresh.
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
        // A rebind also counts as pending while the included state layout has unfinished work.
        if (this.layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }

        this.layoutStates.invalidateAll();

        this.requestRebind();
    }

    static {
        // Unlike the other home layouts, the include sits directly in the root (slot 0) and is
        // placed in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // ScreenStateBinding + layout_states.xml
        includes.setIncludes(0, new String[] {"layout_states"}, new int[] {2}, new int[] {CoreLayoutIds.layout_states});
        sparseIds = new SparseIntArray();
        sparseIds.put(HomeIds.toolbar, 3);
    }
}
