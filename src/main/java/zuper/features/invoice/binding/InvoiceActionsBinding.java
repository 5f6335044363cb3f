/*
 * Binds a frame layout holding a list, a floating button and an included state layout to one
 * Resource variable. The constructor maps the views into four slots and passes them to the base
 * class. setResource stores the value and marks bit 2, and invalidateAll marks bit 4.
 * executeBindings consumes both bits under the same lock: it pushes the resource into the state
 * view and the list's visibility, then runs the included binding's own pass. Work counts as
 * pending while either this binding or the included one is dirty.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public class InvoiceActionsBinding extends InvoiceActionsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the list at 1, the included state layout at 2 and
        // the button at 3. The include is declared on slot 0 because that is its parent view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_states"},
            new int[] {2},
            new int[] {zuper.libraries.core.CoreLayoutIds.layout_states});
        sViewsWithIds = new SparseIntArray();
        // The button is found by its id rather than by a binding tag, so it takes the slot after
        // the tagged and included views.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.fabId, 3);
    }
    @NonNull
    private final FrameLayout root;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public InvoiceActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private InvoiceActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[3]
            , (ScreenStateBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Ties the included state binding to this one as its container. This has to follow super()
        // because stateView is only assigned there.
        setContainedBinding(this.stateView);
        this.root = (FrameLayout) bindings[0];
        // Clears the tags that located the root and the list during mapping, now that both are
        // held in fields.
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Flags hold -1 until here and become 4, so the first pass applies a still-null resource
        // to both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 2 from setResource is dropped. Because
            // 4 falls in the same 6 mask, the resource is still applied on the next pass.
            mDirtyFlags = 4L;
        }
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (zuper.features.invoice.InvoiceBR.invoice == variableId) {
            // The cast throws ClassCastException for a value that is not a Resource; null passes
            // through and clears the resource.
            setResource((Resource) variable);
        }
        else {
            // Any other variable id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Resource Resource) {
        // The field is written before the bit is marked, so a pass that sees the bit also reads
        // this value or a later one.
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(zuper.features.invoice.InvoiceBR.invoice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changes inside a Resource never mark this binding
        // dirty; only setResource and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. A setter running meanwhile either
            // lands in this snapshot or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource resource = this.resource;
        // Mask 6 is bit 2 from setResource plus bit 4 from invalidateAll. After only setResource
        // the snapshot is 2, and 2 & 6 = 2, so both views update from the same local snapshot.
        if ((dirtyFlags & 6L) != 0) {
            this.stateView.setState(resource);
            zuper.libraries.core.ui.common.BindingUtils.setVisibilityForStatus(this.recyclerView, zuper.libraries.data.resource2.Status2.SUCCESS, resource);
        }
        // Runs the included binding's pending work now that its state is set, so the state layout
        // changes in this same pass.
        executeBindingsOn(stateView);
    }
}
