/*
 * Binds a page layout with the same footer include as ChipPageFormBinding, but it uses a 6-slot
 * array and a TextInputEditText in place of the picker and extra view, and passes them to
 * PageFormBinding. Construction maps the views, links the footer, clears the mapping tags and ends
 * with invalidateAll(), so a new binding reports pending work. executeBindings() resets the own
 * flags and then runs the footer's bindings.
 */
package com.miririo.util.multipageformadapter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public class FooterPageFormBinding extends PageFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final ConstraintLayout contentLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 the content container, 2 the footer binding, and 3 to 5 the
        // views registered below.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"item_footer"}, new int[]{2}, new int[]{com.miririo.util.multipageformadapter.FooterLayoutIds.itemFooter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.text_title, 3);
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.text_subtitle, 4);
        viewsWithIds.put(com.miririo.util.multipageformadapter.PageFormViewIds.edit_answer, 5);
    }

    public FooterPageFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FooterPageFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to TextInputEditText, so the view behind edit_answer must be one, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 1,  (TextInputEditText) bindings[5], (ItemFooterBinding) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.setContainedBinding(this.footer);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read; the same is done for the content container below.
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view, which is how the binding is later found from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(footer);
    }

    /**
     * Returns true while this binding's flags are non-zero or footer.hasPendingBindings() returns true. The lock
     * covers only the own flags.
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
     * Sets flags to 2 and forwards to footer before requestRebind(). Footer is called outside the lock.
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
