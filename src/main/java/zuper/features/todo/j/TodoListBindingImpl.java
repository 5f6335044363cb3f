/*
 * Feeds one Resource into a states view on a list screen. setItem stores the value in the parent's
 * field and sets bit 0x1. executeBindings hands the states view and the stored value to
 * BindingUtils.setStatesViewState. The toolbar and recycler view are found by ID and only held for
 * callers. The private constructor ends with invalidateAll, so the first pass runs even before
 * setItem is called.
 */
package zuper.features.todo.j;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.miririo.android.view.DefaultStatesView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.todo.BR;
import zuper.features.todo.Ids;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;

public class TodoListBindingImpl extends TodoStatesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1, the states view, is filled from its binding tag, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Ids.toolbar, 2);
        sViewsWithIds.put(Ids.recyclerView, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * 0x1 marks a new item and 0x2 a full rebind; -1 marks everything as pending.
     */
    private long mDirtyFlags = -1L;

    public TodoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(Resource item) {
        mItem = item;
        synchronized (this) {
            // Set under the lock so the bit cannot be lost while executeBindings is clearing the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so an item set during this pass is bound again on the
        // next one.
        Resource item = mItem;

        if ((dirtyFlags & 0x3L) != 0L) {
            // Before any setItem call the field is null, and that null is passed on unchanged.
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
            // Overwrites the flags with 0x2, which passes the same 0x3 test as a new item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TodoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (DefaultStatesView) bindings[1]
              , (RecyclerView) bindings[3]
              , (MaterialToolbar) bindings[2]
        );
        this.statesView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
