/*
 * Binding for a remark item card that holds one text view. It binds no variables, so each pass
 * only clears its dirty flag, and hasPendingBindings is true only between invalidateAll and that
 * pass.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate.ResourceIds;

public class ItemEstimateRemarkFragmentEstimateDetailsBinding extends ItemBindingBase {
    /**
     * With no included layouts, mapBindings fills 2 slots: the root card at 0 and the text view,
     * found by id, at 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(ResourceIds.itemText, 1);
    }

    private final MaterialCardView cardView;

    private long dirtyFlags = -1L;

    public ItemEstimateRemarkFragmentEstimateDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }

    private ItemEstimateRemarkFragmentEstimateDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the flag beyond hasPendingBindings, so a pass only resets it to 0.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the single bit used here, and it keeps hasPendingBindings true until the next
            // pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
