/*
 * Binding built by the view-package mapper. It maps the root and four id-registered views into a
 * 5-slot array and hands them to NewDateTimeBaseBinding. With no observable fields and no bound
 * expressions, all it tracks is a dirty flag.
 */
package com.miririo.util.view.datetime;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miririo.util.view.DateTimeViewIds;

public class NewDateTimeBinding extends NewDateTimeBaseBinding {

    /**
     * No includes: every non-root view is found by id through viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    /**
     * All bits set at first, so the binding counts as pending until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    static {
        // These slot numbers decide the casts in the private constructor; for example, slot 1
        // becomes leftScroll and slot 2 becomes topRow.
        viewsWithIds.put(DateTimeViewIds.leftScrollId, 1);
        viewsWithIds.put(DateTimeViewIds.topRowId, 2);
        viewsWithIds.put(DateTimeViewIds.rightScrollId, 3);
        viewsWithIds.put(DateTimeViewIds.bottomRowId, 4);
    }

    public NewDateTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NewDateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable can mark this binding dirty; only
        // invalidateAll() does.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (HorizontalScrollView) bindings[1], (HorizontalScrollView) bindings[3], (LinearLayout) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is enough to make hasPendingBindings() true until executeBindings()
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
