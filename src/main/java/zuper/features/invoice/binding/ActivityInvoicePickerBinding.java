/*
 * Binds activity_invoice_picker. Both inflate and bind end in the public constructor, which finds
 * the fab, the invoice list and the toolbar with findViewById and wraps the view with id
 * stateLayout in its own ActivityInvoicePickerStateLayoutBinding. A single dirty flag is shared by
 * setState, invalidateAll, hasPendingBindings and executeBindings. A pass applies nothing to the
 * views and only clears that flag.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import zuper.features.invoice.R;

/**
 * Binding of activity_invoice_picker: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityInvoicePickerBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fab, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerInvoices, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
    }

    public final FloatingActionButton fab;
    public final RecyclerView recyclerInvoices;
    public final MaterialToolbar toolbar;
    public final ActivityInvoicePickerStateLayoutBinding stateLayout;
    private Object state;

    /**
     * Starts as -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public ActivityInvoicePickerBinding(View root) {
        // Looked up by id: the layout also holds the tagged views of the module mapper's binding of this layout.
        this(root, new Object[] {root, root.findViewById(R.id.fab), root.findViewById(R.id.recyclerInvoices),
                root.findViewById(R.id.toolbar)});
    }

    private ActivityInvoicePickerBinding(View root, Object[] bindings) {
        // A null component and a local field count of 0, so the binding observes no fields.
        super(null, root, 0);
        this.fab = (FloatingActionButton) bindings[1];
        this.recyclerInvoices = (RecyclerView) bindings[2];
        this.toolbar = (MaterialToolbar) bindings[3];
        // The nested binding maps its retry buttons only inside the subtree found for stateLayout.
        this.stateLayout = ActivityInvoicePickerStateLayoutBinding.bind(root.findViewById(R.id.stateLayout));
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityInvoicePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInvoicePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_invoice_picker, parent, attachToParent));
    }

    public static ActivityInvoicePickerBinding bind(View view) {
        return new ActivityInvoicePickerBinding(view);
    }

    /**
     * Stores the value and calls invalidateAll, so every call schedules a rebind, even when the
     * value is unchanged.
     */
    public void setState(Object state) {
        this.state = state;
        invalidateAll();
    }

    public Object getState() {
        return state;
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
        // Locked like executeBindings and hasPendingBindings, so a flag set here is not lost to a
        // pass clearing it at the same moment. requestRebind runs after the lock is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
