/*
 * Binds a form screen laid out in a coordinator. The id table places the toolbar, three text input
 * layouts with their edit texts, and a submit button into slots 1 to 8 of a nine-slot array, with
 * the coordinator root at slot 0. The constructor passes these views to the base class in that
 * class's own parameter order. The dirty mask uses a single bit: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.ViewIds;

/**
 * ActivityShareEstimateBinding over a CoordinatorLayout root. No expressions are bound.
 */
public class FormCoordinatorBinding extends ActivityShareEstimateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots must match the casts below. The layouts sit at slots 2, 4 and 6, and each
        // input sits in the slot right after its layout, at 3, 5 and 7.
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.amount_input_layout, 2);
        sViewsWithIds.put(ViewIds.amount_input, 3);
        sViewsWithIds.put(ViewIds.note_input_layout, 4);
        sViewsWithIds.put(ViewIds.note_input, 5);
        sViewsWithIds.put(ViewIds.name_input_layout, 6);
        sViewsWithIds.put(ViewIds.name_input, 7);
        sViewsWithIds.put(ViewIds.submit_button, 8);
    }

    // views
    @NonNull
    private final CoordinatorLayout mRootCoordinator;

    private long mDirtyFlags = -1L;

    public FormCoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 0 to 8; an id mapped beyond 8 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FormCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slots. For example, the name
        // input from slot 7 comes before the amount input from slot 3.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (MaterialToolbar) bindings[1]
            );
        this.mRootCoordinator = (CoordinatorLayout) bindings[0];
        // Drops the binding tag the root was found by once it is held in a field.
        this.mRootCoordinator.setTag(null);

        setRootTag(root);
        // Called last, after every field is set, so the first pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No expressions are bound, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
