/*
 * Implements the camera binding. The constructor has mapBindings collect the layout's views into
 * an array by slot and passes the camera view, capture button and toolbar to the parent, then
 * marks itself dirty. The layout has no bound variables, so running the bindings only clears the
 * dirty flag.
 */
package zuper.features.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;

import zuper.features.auth.AuthViewIds;

public class CameraLayoutBindingImpl extends CameraLayoutBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to the array slots that mapBindings fills. Slot 0 is the root, which the
     * constructor reads, and slots 1, 2 and 3 supply the toolbar, camera and capture button
     * arguments.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(AuthViewIds.toolbar, 1);
            sViewsWithIds.put(AuthViewIds.cameraView, 2);
            sViewsWithIds.put(AuthViewIds.captureButton, 3);
        }

    private final CoordinatorLayout rootLayout;

    /**
     * A non-zero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0, both while holding this object's lock.
     */
    private long dirtyFlags = -1;

    public CameraLayoutBindingImpl(DataBindingComponent component, View view) {
        // Four slots: the root at index 0 plus the three ids listed above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private CameraLayoutBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0
        , (CameraView) b[2]
        , (FloatingActionButton) b[3]
        , (MaterialToolbar) b[1]
        );
        this.rootLayout = (CoordinatorLayout) b[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
