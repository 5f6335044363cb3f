/*
 * Binds the estimate_totals layout: inflate or bind builds the binding, which maps views by id
 * into a five-slot array and casts slots 1 to 4 to the totals views. setItem and invalidateAll
 * mark the binding dirty and request a rebind. executeBindings then only clears the flag, which
 * hasPendingBindings reads.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import zuper.features.estimate.R;

/**
 * Binding of estimate_totals: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class EstimateTotalsBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layoutTaxes, 1);
        VIEWS_WITH_IDS.put(R.id.textDiscount, 2);
        VIEWS_WITH_IDS.put(R.id.textSubtotal, 3);
        VIEWS_WITH_IDS.put(R.id.textTotal, 4);
    }

    public final LinearLayout layoutTaxes;
    public final TextView textDiscount;
    public final TextView textSubtotal;
    public final TextView textTotal;
    private Object item;

    /**
     * -1 leaves every bit set, so a rebind counts as pending until invalidateAll sets 1 in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public EstimateTotalsBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private EstimateTotalsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.layoutTaxes = (LinearLayout) bindings[1];
        this.textDiscount = (TextView) bindings[2];
        this.textSubtotal = (TextView) bindings[3];
        this.textTotal = (TextView) bindings[4];
        // Tags the root with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public static EstimateTotalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EstimateTotalsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estimate_totals, parent, attachToParent));
    }

    public static EstimateTotalsBinding bind(View view) {
        return new EstimateTotalsBinding(view);
    }

    public void setItem(Object item) {
        // executeBindings never reads the stored value, so a new item only schedules a pass that
        // applies nothing.
        this.item = item;
        invalidateAll();
    }

    public Object getItem() {
        return item;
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
        // The flag is set under the lock, and requestRebind runs after the lock is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
