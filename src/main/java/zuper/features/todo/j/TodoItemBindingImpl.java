/*
 * Binds an item row layout that has no variables. The constructor maps eight views into the
 * parent's fields, and executeBindings only clears the pending flag, so the views change only
 * through code that uses those fields. The dirty flag still lets the framework report a pending
 * pass and run it after invalidateAll.
 */
package zuper.features.todo.j;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.todo.Ids;

public class TodoItemBindingImpl extends ItemTodoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by ID into slots 1 to 7; slot 0 is the root swipe layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Ids.actionButton, 1);
        sViewsWithIds.put(Ids.itemContainer, 2);
        sViewsWithIds.put(Ids.itemDivider, 3);
        sViewsWithIds.put(Ids.itemCheckBox, 4);
        sViewsWithIds.put(Ids.itemTitle, 5);
        sViewsWithIds.put(Ids.itemIcon, 6);
        sViewsWithIds.put(Ids.itemSubtitle, 7);
    }


    /**
     * Starts at -1 so hasPendingBindings returns true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public TodoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass is nothing more than clearing the flag.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TodoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageButton) bindings[1]
              , (android.widget.CheckBox) bindings[4]
              , (android.widget.FrameLayout) bindings[2]
              , (android.widget.ImageView) bindings[6]
              , (android.view.View) bindings[3]
              , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[5]
        );
        // Only the root came from a binding tag, so its tag is the only one cleared before the
        // binding is registered and the first pass is requested.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
