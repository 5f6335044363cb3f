/*
 * Binds the retry area of the invoice picker. mapBindings collects the two retry buttons by id
 * into slots 1 and 2, and the private constructor casts them into fields. There are no variables,
 * so the single dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import zuper.features.invoice.R;

/**
 * Binding of estinv_activity_invoice_picker_state_layout: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityInvoicePickerStateLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.buttonRetry, 1);
        VIEWS_WITH_IDS.put(R.id.buttonRetryOffline, 2);
    }

    public final MaterialButton buttonRetry;
    public final MaterialButton buttonRetryOffline;

    /**
     * All bits are set at first, so a pending bind is reported until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityInvoicePickerStateLayoutBinding(View root) {
        // 3 is the array size: the root in slot 0 plus the two ids in VIEWS_WITH_IDS. A new id
        // needs both a larger size here and a matching cast below.
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private ActivityInvoicePickerStateLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.buttonRetry = (MaterialButton) bindings[1];
        this.buttonRetryOffline = (MaterialButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityInvoicePickerStateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInvoicePickerStateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_activity_invoice_picker_state_layout, parent, attachToParent));
    }

    public static ActivityInvoicePickerStateLayoutBinding bind(View view) {
        return new ActivityInvoicePickerStateLayoutBinding(view);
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
            // Any nonzero value marks a pending pass, which executeBindings then resets to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
