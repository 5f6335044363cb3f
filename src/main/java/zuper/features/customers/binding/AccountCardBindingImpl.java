/*
 * Finds the card views in an inflated layout and fills the base class's fields with them. The four
 * view slots come from mapBindings: slot 0 is the root card, and slots 1 to 3 are located by view
 * ID through sViewsWithIds. The dirty flag only records whether a pass is pending, and
 * executeBindings clears it without touching any view.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.customers.CustomerViewIds;
import zuper.libraries.data.customer.Customer;

public class AccountCardBindingImpl extends AccountCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. The slot numbers here must match the indexes
     * cast in the private constructor, or a cast picks the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(CustomerViewIds.accountName, 1);
        sViewsWithIds.put(zuper.features.customers.R.id.cardSlaDuration, 2);
        sViewsWithIds.put(zuper.features.customers.R.id.textSlaDuration, 3);
    }
    /**
     * Every bit starts set so the binding reports a pending pass from creation. invalidateAll then
     * replaces the value with 4, and the next pass resets it to 0.
     */
    private long dirtyFlags = -1L;

    public AccountCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setAccount(@Nullable Customer account) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so this call does
        // not refresh any view.
        this.mAccount = account;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private AccountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (MaterialCardView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Clears the root card's layout tag, tags the root with this binding, and marks everything
        // dirty so a first pass is scheduled.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
