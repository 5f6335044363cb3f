/*
 * Data-binding implementation for a layout of four LinearLayouts with no binding expressions.
 * mapBindings collects the root and the four mapped views into a five-slot array, and the
 * constructor passes them up in a fixed cast order. The dirty flag only records whether a rebind
 * is pending, since executeBindings sets no view state.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.ViewIds;

public class LinearLayoutsBindingImpl extends LinearLayoutsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.layoutCamera, 1);
        viewsWithIds.put(ViewIds.layoutTakeVideo, 2);
        viewsWithIds.put(ViewIds.layoutChooseVideo, 3);
        viewsWithIds.put(ViewIds.layoutGallery, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public LinearLayoutsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are slot 0 for the root plus one per mapped id, so adding an id to
        // viewsWithIds means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private LinearLayoutsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: layoutOne=1 (layoutCamera), layoutTwo=4 (layoutGallery),
        // layoutThree=2 (layoutTakeVideo), layoutFour=3 (layoutChooseVideo). Changing one map entry means
        // changing its cast here too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a new binding marked dirty with a rebind requested.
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
