/*
 * Binds a page layout whose content container includes a footer layout, plus two text views, a
 * ChipDateTimePicker and one more view found by id. The public constructor maps the tagged
 * hierarchy into a 7-slot array once. The private one casts the slots for PageFormBaseBinding,
 * links the footer and marks the binding dirty. Pending checks, invalidation and execution each
 * handle this binding first and then the footer.
 */
package com.miririo.util.multipageformadapter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miririo.util.view.ChipDateTimePicker;

public class ChipPageFormBinding extends PageFormBaseBinding {

    /**
     * Slot 1, the content container, includes item_footer, and that footer's binding goes into
     * slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"item_footer"}, new int[]{2}, new int[]{com.miririo.util.multipageformadapter.FooterLayoutIds.itemFooter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.text_title, 3);
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.text_subtitle, 4);
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.date_time_picker, 5);
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.divider, 6);
    }

    public ChipPageFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ChipPageFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the static tables: slot 5 is cast to ChipDateTimePicker and
        // slot 2 to ItemFooterBinding, so a shifted index fails with ClassCastException.
        super(bindingComponent, root, 1, (ChipDateTimePicker) bindings[5], (ItemFooterBinding) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[6]);
        // Links the footer to this binding so the footer's rebind requests are routed through it.
        this.setContainedBinding(this.footer);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // Runs after the field initializer, so dirtyFlags goes from -1 to 2 before the first
        // rebind is requested.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // This layout has no expressions of its own, so execution only clears the flags and then
        // runs the footer's bindings outside the lock.
        ViewDataBinding.executeBindingsOn(footer);
    }

    /**
     * Pending if the own flags are non-zero or footer.hasPendingBindings() returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        if (footer.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Sets flags to 2, then forwards to footer, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        footer.invalidateAll();
        requestRebind();
    }
}
