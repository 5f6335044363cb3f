/*
 * Gives an image row typed access to its label, picture and divider, which mapBindings places in
 * slots 1 to 3 of a four-slot array, with the root LinearLayout at slot 0. The constructor casts
 * each slot to its field, clears the root's tag and requests the first pass.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the custom-field image row: its label, the picture and the divider under it. It has no
 * variables, so a rebind only clears the dirty flag.
 */
public class ImageTextItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.labelTextView, 1);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.imageView, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.divider, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public final TextView labelTextView;

    public final ImageView imageView;

    public final View divider;

    public ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three ids above. An added id needs its own slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.labelTextView = (TextView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.divider = (View) bindings[3];
        // Slot 0 is the root, so this cast needs the layout's outermost view to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
