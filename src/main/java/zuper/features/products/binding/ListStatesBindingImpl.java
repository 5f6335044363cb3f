/*
 * Binds the product selection screen to a Resource. setState stores the value, marks bit 0x1 dirty
 * and requests a rebind. executeBindings then hands the stored value to BindingUtils, which drives
 * the states view and the product RecyclerView's visibility for Status2.SUCCESS. VIEWS_WITH_IDS is
 * null, so mapBindings gets no id-to-slot map for its two slots.
 */
package zuper.features.products.binding;

import android.view.View;

import zuper.features.products.BR;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ListStatesBindingImpl extends zuper.features.products.databinding.FragmentProductSelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags = -1;

    public ListStatesBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setState(final Resource State) {
        this.mState = State;
        synchronized (this) {
            // OR-ing keeps a pending invalidateAll bit 0x2, so 2 | 1 gives 3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setState arriving during the pass sets
        // a fresh bit for the next pass instead of being lost.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Resource state = mState;
        // Mask 0x3 covers both the state bit and the invalidateAll bit. Either one reapplies the
        // views, even with a null state when setState was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setStatesViewState(statesView, state);
            BindingUtils.setVisibilityForStatus(recyclerProducts, Status2.SUCCESS, state);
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

    private ListStatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (co.miririo.android.view.DefaultStatesView) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.statesView.setTag(null);
        this.recyclerProducts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
