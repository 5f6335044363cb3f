/*
 * Binds a frame layout holding a list, a swipe-refresh layout and an included state layout to one
 * Resource variable named invoice. setInvoice stores the value and marks bit 2, and invalidateAll
 * marks bit 4. executeBindings consumes both bits under one lock, passes the resource to the state
 * layout and the list's visibility, then runs the included binding's pass. Work counts as pending
 * while this binding or the included one is dirty.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public class InvoiceRefreshBindingImpl extends InvoiceRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the list at 1, the included state layout at 2 and
        // the swipe layout at 3. The include is registered on slot 0, its parent view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_states"},
            new int[] {2},
            new int[] {zuper.libraries.core.CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        // The swipe layout is found by id, so it follows the tagged and included slots.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.swipeRefreshId, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public InvoiceRefreshBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private InvoiceRefreshBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (ScreenStateBinding) bindings[2]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Must follow super(), which assigns stateLayout; it ties the included binding to this one
        // as its container.
        setContainedBinding(this.stateLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the mapping tags on the root and the list once both are held in fields.
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into 4, so the first pass applies a null invoice to both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, dropping a pending 2. Bit 4 is in the same 6 mask,
            // so the current invoice is still applied.
            mDirtyFlags = 4L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (zuper.features.invoice.InvoiceBR.invoice == variableId) {
            // Null passes the cast and clears the invoice; any other type throws
            // ClassCastException.
            setInvoice((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoice(@Nullable Resource Invoice) {
        // The field is written before the bit is set, so a pass that consumes the bit reads this
        // value or a later one.
        this.invoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.invoice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside the Resource never trigger a rebind; only
        // setInvoice and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a concurrent setter either lands
            // in this snapshot or leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource invoice = this.invoice;
        // Mask 6 joins bit 2 from setInvoice and bit 4 from invalidateAll. A snapshot of 2 gives 2
        // & 6 = 2, so both views update from the same local copy.
        if ((dirtyFlags & 6L) != 0) {
            this.stateLayout.setState(invoice);
            zuper.libraries.core.ui.common.BindingUtils.setVisibilityForStatus(this.list, zuper.libraries.data.resource2.Status2.SUCCESS, invoice);
        }
        // Runs the included binding's pending work right after its state is set, so the state
        // layout updates in this pass.
        executeBindingsOn(stateLayout);
    }
}
