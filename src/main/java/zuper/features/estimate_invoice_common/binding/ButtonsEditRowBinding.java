/*
 * Concrete binding for the edit row. The static id table tells mapBindings which slot of a
 * four-slot array each tagged view goes into. The private constructor hands slots 1 to 3 to the
 * base class, keeps slot 0 as the root layout, then marks itself dirty. Nothing is bound, so
 * executeBindings only clears the dirty mask, and after the first pass hasPendingBindings returns
 * false.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.features.estimate_invoice_common.ViewIds;

public class ButtonsEditRowBinding extends ButtonsEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the array mapBindings returns, and the constructor casts slots
        // 1, 2 and 3 to match. A change here must be made there too.
        sViewsWithIds.put(ViewIds.edit_text, 1);
        sViewsWithIds.put(ViewIds.positive_button, 2);
        sViewsWithIds.put(ViewIds.negative_button, 3);
    }

    // views
    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ButtonsEditRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonsEditRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (EditText) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        // Attaches this binding to its root view, so a later lookup by that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending, and 0x1 is the only bit this class
                // sets.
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
            // Clears the mask under the same lock the other methods use, and writes no views.
            mDirtyFlags = 0;
        }
    }
}
