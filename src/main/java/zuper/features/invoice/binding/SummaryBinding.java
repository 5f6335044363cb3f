/*
 * Maps a constraint layout with a save button, two dropdowns, two input layouts and an error text
 * into seven slots for the summary base class. No variables or expressions are declared:
 * setVariable rejects every id, no field is observed and executeBindings only clears the pending
 * flag.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class SummaryBinding extends SummaryBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the root at slot 0 is found by tag and the six other views by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing, from the error view at 1 to the save button at 6.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.summaryErrorViewId, 1);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.summaryTaxRateInputId, 2);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.summaryDropdownId, 3);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.summaryExpiryPolicyInputId, 4);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.summaryCurrencyDropdownId, 5);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.summarySaveButtonId, 6);
    }
    @NonNull
    private final ConstraintLayout root;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Order follows the base constructor: the save button from slot 6 first and the error view
        // from slot 1 last. A type mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (AutoCompleteTextView) bindings[3]
            , (AutoCompleteTextView) bindings[5]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // The root's mapping tag is cleared once it is held, and setRootTag then records this
        // binding on it.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Bit 1 stays pending until the first, empty pass clears it.
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
