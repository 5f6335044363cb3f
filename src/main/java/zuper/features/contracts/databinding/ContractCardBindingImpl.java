/*
 * Concrete card binding that binds no variables. The constructor maps the view tree into an array,
 * hands the card and container to the base class, then marks itself dirty. executeBindings only
 * clears the flags.
 */
package zuper.features.contracts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.contracts.R;

public class ContractCardBindingImpl extends ContractCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Only card_container is looked up by id, into slot 1; slot 0 holds the root card.
        sViewsWithIds.put(R.id.card_container, 1);
    }

    public ContractCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 2-slot array from the view tree; its indices match the casts in the
        // private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ContractCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCardView) bindings[0], (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        setRootTag(view);
        // The initial invalidate schedules the first binding pass.
        invalidateAll();
    }
}
