/*
 * Maps a scrolling form into nineteen slots and hands them, cast to their widget types, to the
 * form base class. The form has no variables or expressions: setVariable rejects every id and no
 * field is observed. executeBindings only clears the pending flag, so after construction the
 * binding is just a holder of view references.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InvoiceFilterBinding extends InvoiceFormBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; only the root scroll view at slot 0 is found by tag, and the
        // other eighteen views are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 18 in this listing order; for example, the save button is at 17 and
        // the add button at 18.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.errorViewId, 1);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.priceLayoutId, 2);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.discountInputId, 3);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.railInputId, 4);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.customerDropdownId, 5);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemsContainerId, 6);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.taxRateInputId, 7);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.priceInputId, 8);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.currencyInputId, 9);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.taxInputId, 10);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.descriptionLayoutId, 11);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.descriptionInputId, 12);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.quantityLayoutId, 13);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.quantityInputId, 14);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.expiryPolicyInputId, 15);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.currencyDropdownId, 16);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.saveButtonId, 17);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.addButtonId, 18);
    }

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public InvoiceFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private InvoiceFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order: the customer
        // dropdown is slot 5 but the third view passed. A mismatched type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            , (MaterialButton) bindings[17]
            , (AutoCompleteTextView) bindings[5]
            , (AutoCompleteTextView) bindings[16]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (MaterialButton) bindings[18]
            , (TextView) bindings[1]
            );
        // The scroll view is the root, so its mapping tag is cleared before setRootTag records
        // this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with a single bit, which the first pass clears.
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
