/*
 * Holds typed references to the HTML editor screen's views. The public constructor has mapBindings
 * walk the inflated tree into a four-slot array: slot 0 holds the untagged root, and slots 1 to 3
 * hold the views whose ids sViewsWithIds lists. The private constructor casts those slots into the
 * fields. invalidateAll then sets the single dirty bit and requests a rebind, and executeBindings
 * answers by clearing the flags.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the HTML editor layout: its toolbar, the rich-text editor and the formatting toolbar. It has
 * no variables, so a rebind only clears the dirty flag.
 */
public class ActivityHtmlEditorBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are the slot mapBindings puts each view in. The casts in
        // the private constructor rely on these slot numbers.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolbar, 1);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.aztec, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.formattingToolbar, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public final org.wordpress.aztec.AztecText aztec;

    public final org.wordpress.aztec.toolbar.AztecToolbar formattingToolbar;

    public ActivityHtmlEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHtmlEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.aztec = (org.wordpress.aztec.AztecText) bindings[2];
        this.formattingToolbar = (org.wordpress.aztec.toolbar.AztecToolbar) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, and DataBindingUtil.bind reads that tag
        // to find an existing binding for the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with the single bit this
                // layout uses.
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

    /** Binds a view already inflated from activity_html_editor. */
    public static ActivityHtmlEditorBinding bind(View view) {
        return (ActivityHtmlEditorBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
