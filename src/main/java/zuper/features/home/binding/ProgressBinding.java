/*
 * Finds a progress bar and its label by id and passes them to BaseProgressBinding. With nothing
 * bound from data, the flag methods only mark and clear a pending rebind.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.home.HomeIds;

public class ProgressBinding extends BaseProgressBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final LinearLayout root;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 1 is the progress bar and slot 2 its label; with the root in slot 0, the array size
        // is 3.
        VIEWS_WITH_IDS.put(HomeIds.PROGRESS, 1);
        VIEWS_WITH_IDS.put(HomeIds.PROGRESS_LABEL, 2);
    }

    private long dirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    /**
     * Reports true from the constructor's invalidateAll until the next executeBindings resets the
     * flags.
     */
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

    private ProgressBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ProgressBar) bindings[1],
                (android.widget.TextView) bindings[2]);
        // Slot 0 must be the root LinearLayout. Its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
