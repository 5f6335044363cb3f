/*
 * Binds the category selection screen to a Resource. setState stores the value, sets dirty bit 0x1
 * and requests a rebind. executeBindings then passes the stored value to BindingUtils, which
 * updates the states view and the category RecyclerView's visibility for Status2.SUCCESS. With
 * VIEWS_WITH_IDS null, mapBindings fills its two slots without any id-to-slot map.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.BR;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class RecyclerStatesBindingImpl extends zuper.features.products.databinding.FragmentCategorySelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags = -1;

    public RecyclerStatesBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setState(final Resource State) {
        this.mState = State;
        synchronized (this) {
            // The OR preserves a pending invalidateAll bit 0x2, so a setState right after
            // construction leaves the flags at 3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock; a setState during the pass therefore
        // marks a new bit and triggers another pass.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Resource state = mState;
        // Either flag bit passes the 0x3 mask, so the views are updated on the first pass too,
        // with a null state if setState has not been called.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setStatesViewState(statesView, state);
            BindingUtils.setVisibilityForStatus(recyclerCategories, Status2.SUCCESS, state);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private RecyclerStatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (co.miririo.android.view.DefaultStatesView) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.statesView.setTag(null);
        this.recyclerCategories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
