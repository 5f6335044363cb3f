/*
 * Binds a scrollable estimate form, with name, quantity, price and note inputs, type and unit
 * dropdowns, their input layouts, a container and save and add buttons, to the fields of
 * EstimateFormBinding. The root itself is a NestedScrollView held in the inherited scrollView
 * field, so no separate root field is kept. The three setters only store objects on the binding.
 * They set no dirty bit and request no rebind, so executeBindings never reads them and only clears
 * the flag raised by invalidateAll.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.estimate.ResourceIds;

public class EstimateFormBindingImpl extends EstimateFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 16 for the views with ids; slot 0 is the scroll view root, which gives the 17
     * entries passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.formTitle, 1);
        sViewsWithIds.put(ResourceIds.formPriceLayout, 2);
        sViewsWithIds.put(ResourceIds.formNameInput, 3);
        sViewsWithIds.put(ResourceIds.formProductLayout, 4);
        sViewsWithIds.put(ResourceIds.formUnitDropdown, 5);
        sViewsWithIds.put(ResourceIds.formContainer, 6);
        sViewsWithIds.put(ResourceIds.formUnitLayout, 7);
        sViewsWithIds.put(ResourceIds.formPriceInput, 8);
        sViewsWithIds.put(ResourceIds.formTaxLayout, 9);
        sViewsWithIds.put(ResourceIds.formNoteInput, 10);
        sViewsWithIds.put(ResourceIds.formNameLayout, 11);
        sViewsWithIds.put(ResourceIds.formQuantityInput, 12);
        sViewsWithIds.put(ResourceIds.formQuantityLayout, 13);
        sViewsWithIds.put(ResourceIds.formTypeDropdown, 14);
        sViewsWithIds.put(ResourceIds.formSaveButton, 15);
        sViewsWithIds.put(ResourceIds.formAddButton, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves just 1L.
     */
    private long mDirtyFlags = -1L;



    public EstimateFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EstimateFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass parameter order, which differs from slot order. For example,
        // the save button at slot 15 is the second argument, while the add button at slot 16 is
        // second to last. Swapping two entries of the same type, such as two TextInputEditText
        // slots, would compile and run but wire the wrong input to a field.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // The root is reached through the inherited scrollView field because it was passed in as
        // bindings[0].
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only, since no variable reaches any view in this layout.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses a single flag bit, which stays set until the next executeBindings() runs.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // This layout shows none of the three; the values are kept for the screen that reads them back.
    @Override
    public void setSummary(zuper.libraries.data.estimate.EstimateInvoiceCustomer summary) {
        this.summary = summary;
    }

    @Override
    public void setClient(zuper.libraries.data.estimate.EstimateInvoiceJob client) {
        // The client argument is stored under the field name clientInfo.
        this.clientInfo = client;
    }

    @Override
    public void setEstimate(zuper.libraries.data.resource2.Resource est) {
        // Like the other two setters, this neither notifies listeners nor requests a rebind, so
        // calling it changes no view.
        this.estimate = est;
    }
}
