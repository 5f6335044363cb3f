/*
 * Maps an item form layout into eleven slots: the root linear layout at 0, found by tag, and ten
 * views found by id. It binds nothing: setVariable rejects every id and no field is observed.
 * executeBindings only clears the flag set by invalidateAll, so the instance simply holds the
 * views it passed to its base class.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InvoiceItemFormBinding extends InvoiceItemFormBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing, from the header title at 1 through the delete button at 10.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.headerTitleId, 1);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemErrorViewId, 2);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.discountLayoutId, 3);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemDropdownId, 4);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemPriceLayoutId, 5);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemDescriptionInputId, 6);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemTaxRateInputId, 7);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemQuantityInputId, 8);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.itemAddButtonId, 9);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.deleteButtonId, 10);
    }
    @NonNull
    private final LinearLayout root;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public InvoiceItemFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private InvoiceItemFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Order follows the base constructor's parameters: the add button from slot 9 comes first,
        // the delete button from slot 10 second, and the header title from slot 1 last.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (AutoCompleteTextView) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root's mapping tag is cleared once it is held, and setRootTag then records this
        // binding on it.
        this.root = (LinearLayout) bindings[0];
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
