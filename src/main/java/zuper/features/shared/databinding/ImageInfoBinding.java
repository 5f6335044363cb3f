/*
 * Binds an image-info layout that has no variables. It maps the LinearLayout root and four
 * id-marked views, then hands the image, title, subtitle and detail views to
 * ShapedImageInfoBinding's public fields. The dirty flag only records whether the first pass has
 * run, and executeBindings just clears it.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageInfoBinding extends ShapedImageInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor. For example, infoImage at
        // slot 2 becomes the ShapeableImageView, and infoDetail at slot 1 becomes the detail
        // TextView.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.infoDetail, 1);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.infoImage, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.infoSubtitle, 3);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.infoTitle, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public ImageInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only tagged view; its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
