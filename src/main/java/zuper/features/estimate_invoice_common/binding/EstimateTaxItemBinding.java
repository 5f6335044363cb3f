/*
 * Wraps an estimate_tax_item view and exposes its remove button and two tax texts. inflate hands
 * the inflated view to bind, which calls the public constructor. That constructor resolves the
 * views through mapBindings and the id-to-slot table, then passes the array to the private
 * constructor, which casts each slot. Nothing is bound from variables, so dirtyFlags only records
 * whether a pass is still pending.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import zuper.features.estimate_invoice_common.R;

/**
 * Binding of estimate_tax_item: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class EstimateTaxItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so three
     * ids need 4 slots, which is the size passed below.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.buttonRemove, 1);
        VIEWS_WITH_IDS.put(R.id.textTaxName, 2);
        VIEWS_WITH_IDS.put(R.id.textTaxPercent, 3);
    }

    public final MaterialButton buttonRemove;
    public final TextView textTaxName;
    public final TextView textTaxPercent;

    private long dirtyFlags = -1;

    public EstimateTaxItemBinding(View root) {
        // mapBindings walks root and puts each view whose id is in VIEWS_WITH_IDS at its slot. The
        // casts in the private constructor rely on these numbers: for example, textTaxName must
        // land in slot 2.
        this(root, mapBindings(null, root, 4, null, VIEWS_WITH_IDS));
    }

    private EstimateTaxItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.buttonRemove = (MaterialButton) bindings[1];
        this.textTaxName = (TextView) bindings[2];
        this.textTaxPercent = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. hasPendingBindings reports true until
        // executeBindings sets the flag back to 0.
        invalidateAll();
    }

    public static EstimateTaxItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and unattached, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    public static EstimateTaxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estimate_tax_item, parent, attachToParent));
    }

    public static EstimateTaxItemBinding bind(View view) {
        return new EstimateTaxItemBinding(view);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
