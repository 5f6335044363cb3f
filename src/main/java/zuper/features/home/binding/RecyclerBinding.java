/*
 * Binds a list layout by finding its recycler, container, image and label by id and handing them
 * to BaseRecyclerBinding. Nothing is bound from data; the flag methods only track a requested
 * rebind, which executeBindings clears.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.home.HomeIds;

public class RecyclerBinding extends BaseRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The root takes slot 0, so these four ids in slots 1 to 4 give the size of 5 used by
        // mapBindings.
        VIEWS_WITH_IDS.put(HomeIds.RECYCLER_VIEW, 1);
        VIEWS_WITH_IDS.put(HomeIds.CONTAINER, 2);
        VIEWS_WITH_IDS.put(HomeIds.RECYCLER_IMAGE, 3);
        VIEWS_WITH_IDS.put(HomeIds.LABEL, 4);
    }

    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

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

    /**
     * Sets bit 0x1 under the lock so hasPendingBindings reports true, then requestRebind schedules
     * a pass that resets it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RecyclerBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        // For example, the view with HomeIds.CONTAINER sits in slot 2 and is cast to
        // ConstraintLayout for the container parameter.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (android.widget.TextView) bindings[4]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
