/*
 * Puts one Resource into the refresh screen's states view. setItem records the value in the
 * parent's field and sets bit 0x1. executeBindings, run by the data-binding framework, passes the
 * value to BindingUtils.setStatesViewState. The floating button, swipe-refresh layout, recycler
 * view and toolbar are only located by ID and handed to the parent. The constructor ends with
 * invalidateAll, so the first pass runs without a setItem call.
 */
package zuper.features.todo.j;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.miririo.android.view.DefaultStatesView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.todo.BR;
import zuper.features.todo.Ids;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;

public class TodoRefreshBindingImpl extends TodoRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by ID into slots 2 to 5; the states view in slot 1 and the root in slot
     * 0 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Ids.toolbar, 2);
        sViewsWithIds.put(Ids.swipeRefresh, 3);
        sViewsWithIds.put(Ids.todoRecyclerView, 4);
        sViewsWithIds.put(Ids.fab, 5);
    }

    private final CoordinatorLayout rootLayout;

    /**
     * -1 sets every bit, so a pass is pending from the start; 0x1 marks a new item and 0x2 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public TodoRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, one past the highest index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(Resource item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means changes made during this pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource item = mItem;

        // Either a new item or a full rebind leads to the single call below.
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingUtils.setStatesViewState(statesView, item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any pending 0x1, and both pass the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TodoRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (DefaultStatesView) bindings[1]
              , (FloatingActionButton) bindings[5]
              , (RecyclerView) bindings[4]
              , (SwipeRefreshLayout) bindings[3]
              , (MaterialToolbar) bindings[2]
        );
        // Clears the tags that located the states view and the root; views found by ID keep
        // theirs.
        this.statesView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
