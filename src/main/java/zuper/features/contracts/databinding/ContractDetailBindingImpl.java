/*
 * Binds a Resource to the contract detail screen. setContract stores it and raises dirty bit 2,
 * and invalidateAll sets bit 4. executeBindings then pushes the resource into the included state
 * layout and sets the RecyclerView's visibility by comparing it with SUCCESS. The included binding
 * is executed on every pass, whether or not the contract changed.
 */
package zuper.features.contracts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.contracts.BR;
import zuper.features.contracts.R;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ContractDetailBindingImpl extends ContractDetailBinding {
    /**
     * Five slots: slot 1, the container, includes layout_states, whose binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinator;
    private final FrameLayout container;
    private long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_states"}, new int[]{3},
                new int[]{zuper.libraries.core.R.layout.layout_states});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id into slot 4; the RecyclerView in slot 2 is found by its
        // binding tag.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ContractDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // zuper.features.contracts.databinding.ContractDetailBinding
    public void setContract(Resource resource) {
        this.mContract = resource;
        synchronized (this) {
            // ORed, so a pending invalidate bit 4 is kept alongside the contract bit 2.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.contract);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setContract arriving mid-pass sets
            // fresh bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Resource resource = this.mContract;
        // Mask 6 = 2 | 4 covers both triggers. For example, after invalidateAll the flags are 4,
        // and 4 & 6 = 4, which is non-zero.
        if ((dirtyFlags & 6) != 0) {
            this.layoutStates.setState(resource);
            // BindingUtils decides the list's visibility from the resource measured against
            // Status2.SUCCESS.
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, resource);
        }
        // Flushes any pending changes inside the include, even when the contract itself is
        // unchanged.
        ViewDataBinding.executeBindingsOn(this.layoutStates);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the parent stays pending until both
        // are clean.
        if (this.layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The include is invalidated too, so a full refresh covers both layouts.
        this.layoutStates.invalidateAll();
        requestRebind();
    }

    private ContractDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ScreenStateBinding) bindings[3], (RecyclerView) bindings[2], (MaterialToolbar) bindings[4]);
        this.mDirtyFlags = -1L;
        // Registers the include as a child of this binding.
        setContainedBinding(this.layoutStates);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 4 and requests the first pass.
        invalidateAll();
    }
}
