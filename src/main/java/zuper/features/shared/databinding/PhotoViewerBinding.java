/*
 * Maps a photo viewer layout. Three id-marked views are passed to PhotoViewerBaseBinding as photo,
 * progress and toolbar, and the ConstraintLayout root is kept locally. With no variables, the
 * dirty flag only tracks whether the first pass has run.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PhotoViewerBinding extends PhotoViewerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolbar, 1);
        // The image id maps to slot 2, which the constructor casts to PhotoView; the toolbar and
        // progress views take slots 1 and 3.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.image, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.progress, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhotoViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a mapping tag, which is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the first pass as pending.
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
        // No variables exist, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
