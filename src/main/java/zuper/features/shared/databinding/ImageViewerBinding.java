/*
 * Maps an image viewer layout. Its root RelativeLayout becomes the header field, and four
 * id-marked views become image, actions, back and close. It binds no variables, so its rebind pass
 * only clears the dirty flag.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageViewerBinding extends ImageViewerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from the constructor's argument order: back sits in slot 3 and close
        // in slot 4, and they are cast in that order.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.image, 1);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.actions, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.back, 3);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.close, 4);
    }

    public ImageViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.piasy.biv.view.BigImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The header is the root itself (slot 0), so this clears the root's mapping tag.
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x1 makes hasPendingBindings true until the next executeBindings.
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
