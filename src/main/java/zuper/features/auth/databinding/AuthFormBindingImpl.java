/*
 * Concrete binding for the authentication form: mapBindings walks the inflated view tree and fills
 * a five-slot array. Slot 0 holds the ConstraintLayout root and slots 1 to 4 hold the views listed
 * in sViewsWithIds, which the constructor casts and passes up to AuthFormBinding. With no bound
 * variables, executeBindings only clears mDirtyFlags, which invalidateAll sets before scheduling a
 * rebind.
 */
package zuper.features.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.auth.R;

public class AuthFormBindingImpl extends AuthFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputFieldLayout, 1);
        sViewsWithIds.put(R.id.inputField, 2);
        sViewsWithIds.put(R.id.formSecondaryButton, 3);
        sViewsWithIds.put(R.id.formPrimaryButton, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public AuthFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AuthFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order: the base constructor takes primary, secondary, field
        // and layout, while the IDs are numbered layout 1, field 2, secondary 3 and primary 4.
        // Changing an index here binds the wrong view or, where the types differ, throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write back to the views, so clearing the flags is all a rebind
            // does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
