package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;


import zuper.features.invoice.R;

/**
 * Binding of activity_invoices: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityInvoicesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {

    }



    private long dirtyFlags = -1;

    public ActivityInvoicesBinding(View root) {
        this(root, mapBindings(null, root, 1, null, VIEWS_WITH_IDS));
    }

    private ActivityInvoicesBinding(View root, Object[] bindings) {
        super(null, root, 0);

        setRootTag(root);
        invalidateAll();
    }

    public static ActivityInvoicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInvoicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_invoices, parent, attachToParent));
    }

    public static ActivityInvoicesBinding bind(View view) {
        return new ActivityInvoicesBinding(view);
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
