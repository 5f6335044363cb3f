/*
 * Finds the one spacer view by id and passes it to BaseSpacerBinding. No data is bound, so the
 * flag methods only track and clear a pending rebind.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.home.HomeIds;

public class SpacerBinding extends BaseSpacerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only one id is mapped, to slot 1; with the root in slot 0, the array size is 2.
        VIEWS_WITH_IDS.put(HomeIds.SPACER, 1);
    }

    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public SpacerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * With nothing to update, the pass only resets the flags to 0, after which hasPendingBindings
     * reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SpacerBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View) bindings[1]);
        // Slot 0, the root, must be a LinearLayout. Its tag is cleared and this binding is
        // attached to it before invalidation.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
