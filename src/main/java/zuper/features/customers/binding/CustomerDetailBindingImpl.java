/*
 * Wraps the new-customer layout's view tree in typed fields. mapBindings walks the root into a
 * 56-slot array, the private constructor casts each slot to the type the superclass expects, and
 * the coordinator root is kept in its own field. Its one nested binding belongs to the description
 * stub. A rebind pass clears this binding's flag and, once the stub has been inflated, runs the
 * stub's binding in the same pass. invalidateAll, hasPendingBindings and executeBindings all read
 * or write dirtyFlags under the instance lock.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Concrete binding for ActivityNewCustomerBinding: 55 id'd views plus the root. No variables are bound,
 * so each pass only forwards to the binding inside the lis stub once that stub is inflated.
 */
public class CustomerDetailBindingImpl extends zuper.features.customers.databinding.ActivityNewCustomerBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: a view with id et_email, for instance, lands in slot 28
     * and is later cast to TextInputEditText. Slots 0, 3, 4, 5, 14, 23, 24, 26, 35, 37 and 44 have
     * no entry, so none of them is found by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(zuper.features.customers.R.id.toolbar, 1);
        sViewsWithIds.put(zuper.features.customers.R.id.scroll_view, 2);
        sViewsWithIds.put(zuper.features.customers.R.id.input_first_name, 6);
        sViewsWithIds.put(zuper.features.customers.R.id.et_first_name, 7);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_lastname, 8);
        sViewsWithIds.put(zuper.features.customers.R.id.et_last_name, 9);
        sViewsWithIds.put(zuper.features.customers.R.id.input_description, 10);
        sViewsWithIds.put(zuper.features.customers.R.id.input_customer_category, 11);
        sViewsWithIds.put(zuper.features.customers.R.id.auto_complete_category, 12);
        sViewsWithIds.put(zuper.features.customers.R.id.checkbox_assign_as_account_manager, 13);
        sViewsWithIds.put(zuper.features.customers.R.id.switch_sla, 15);
        sViewsWithIds.put(zuper.features.customers.R.id.layout_sla, 16);
        sViewsWithIds.put(zuper.features.customers.R.id.input_sla_no_of_days, 17);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_sla_no_of_days, 18);
        sViewsWithIds.put(zuper.features.customers.R.id.input_sla_hours, 19);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_sla_hours, 20);
        sViewsWithIds.put(zuper.features.customers.R.id.input_sla_minutes, 21);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_sla_minutes, 22);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_companyname, 25);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_email, 27);
        sViewsWithIds.put(zuper.features.customers.R.id.et_email, 28);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_mobilenumber, 29);
        sViewsWithIds.put(zuper.features.customers.R.id.et_mobile_number, 30);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_homenumber, 31);
        sViewsWithIds.put(zuper.features.customers.R.id.et_home_number, 32);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_worknumber, 33);
        sViewsWithIds.put(zuper.features.customers.R.id.et_work_number, 34);
        sViewsWithIds.put(zuper.features.customers.R.id.stub_description, 36);
        sViewsWithIds.put(zuper.features.customers.R.id.edit_tags, 38);
        sViewsWithIds.put(zuper.features.customers.R.id.layout_tags, 39);
        sViewsWithIds.put(zuper.features.customers.R.id.recycler_checklist, 40);
        sViewsWithIds.put(zuper.features.customers.R.id.text_add_description, 41);
        sViewsWithIds.put(zuper.features.customers.R.id.view_focus_holder, 42);
        sViewsWithIds.put(zuper.features.customers.R.id.btn_view_all_addresses, 43);
        sViewsWithIds.put(zuper.features.customers.R.id.card_billing_address, 45);
        sViewsWithIds.put(zuper.features.customers.R.id.btn_edit_service_address, 46);
        sViewsWithIds.put(zuper.features.customers.R.id.text_billing_address_title_new, 47);
        sViewsWithIds.put(zuper.features.customers.R.id.text_full_billing_address, 48);
        sViewsWithIds.put(zuper.features.customers.R.id.btn_add_service_address, 49);
        sViewsWithIds.put(zuper.features.customers.R.id.text_service_address_type, 50);
        sViewsWithIds.put(zuper.features.customers.R.id.switch_same_as_service_address_new, 51);
        sViewsWithIds.put(zuper.features.customers.R.id.card_service_address, 52);
        sViewsWithIds.put(zuper.features.customers.R.id.text_full_service_address, 53);
        sViewsWithIds.put(zuper.features.customers.R.id.text_billing_address_type, 54);
        sViewsWithIds.put(zuper.features.customers.R.id.text_create_customer, 55);
    }

    /**
     * Slot 0 of the mapped array, which the superclass constructor does not take; it is held here
     * so its tag can be cleared after mapping.
     */
    private final CoordinatorLayout coordinatorRoot;

    /**
     * Starts with all 64 bits set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps the inflated root into 56 slots, indices 0 to 55, then delegates to the private
     * constructor.
     */
    public CustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * Called only from the public constructor, with the array that mapBindings filled. Per the id
     * table, slot 49 is filled from btn_add_service_address and slot 55 from text_create_customer.
     * The stub at slot 36 is wrapped in a ViewStubProxy rather than cast, so it can be inflated
     * later and its binding picked up.
     */
    private CustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityNewCustomerBinding's parameter order. The slot index picks the view.
        // For example, slot 49 (add_button) becomes addButton and slot 1 becomes toolbar. Each
        // cast must match the layout's view type.
        super(bindingComponent, root, 0, (MaterialButton) bindings[49]
                , (MaterialCardView) bindings[52]
                , (MaterialCardView) bindings[45]
                , (CheckBox) bindings[13]
                , (ChipGroup) bindings[39]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[24]
                , (AutoCompleteTextView) bindings[12]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[34]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[27]
                , (TextInputEditText) bindings[26]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[28]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[30]
                , (TextInputEditText) bindings[32]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[29]
                , (TextInputEditText) bindings[20]
                , (TextInputEditText) bindings[22]
                , (TextInputEditText) bindings[18]
                , (TextInputEditText) bindings[38]
                , (TextInputLayout) bindings[31]
                , (ImageView) bindings[43]
                , (ImageView) bindings[46]
                , (TextInputLayout) bindings[37]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[33]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[17]
                , (LinearLayout) bindings[42]
                , (NestedScrollView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[16]
                , (RecyclerView) bindings[40]
                , new ViewStubProxy((ViewStub) bindings[36])
                , (SwitchMaterial) bindings[51]
                , (SwitchMaterial) bindings[15]
                , (TextView) bindings[50]
                , (TextView) bindings[53]
                , (MaterialButton) bindings[55]
                , (TextView) bindings[4]
                , (TextView) bindings[54]
                , (TextView) bindings[48]
                , (TextView) bindings[44]
                , (TextView) bindings[41]
                , (TextView) bindings[47]
                , (TextView) bindings[14]
                , (TextView) bindings[23]
                , (MaterialToolbar) bindings[1]
                , (RelativeLayout) bindings[35]);
        // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root back to this binding.
        this.coordinatorRoot.setTag(null);
        // Registers this binding with the stub proxy before any inflation, so the proxy has it
        // when the stub inflates and creates its own binding.
        this.stubDescription.setContainingBinding(this);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // Sets flag 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock shared with hasPendingBindings and invalidateAll, before the
            // stub's binding runs, so an invalidateAll during that run sets the flag again.
            dirtyFlags = 0;
        }
        // the stub only has a binding once it has been inflated
        if (this.stubDescription.getBinding() != null) {
            // Runs the stub binding's own pass as part of this one.
            ViewDataBinding.executeBindingsOn(stubDescription.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads only this binding's flag; pending work in the stub's binding does not make
            // this return true.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value with 1. With no variables, one bit is enough to mark
            // the whole layout dirty.
            dirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

}
