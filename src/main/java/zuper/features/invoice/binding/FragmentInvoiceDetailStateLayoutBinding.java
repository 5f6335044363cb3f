package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import zuper.features.invoice.R;

/**
 * Binding of estinv_fragment_invoice_detail_state_layout: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentInvoiceDetailStateLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.retryButton, 1);
        VIEWS_WITH_IDS.put(R.id.retryText, 2);
    }

    public final MaterialButton retryButton;
    public final View retryText;

    private long dirtyFlags = -1;

    public FragmentInvoiceDetailStateLayoutBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentInvoiceDetailStateLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.retryButton = (MaterialButton) bindings[1];
        this.retryText = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInvoiceDetailStateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInvoiceDetailStateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_fragment_invoice_detail_state_layout, parent, attachToParent));
    }

    public static FragmentInvoiceDetailStateLayoutBinding bind(View view) {
        return new FragmentInvoiceDetailStateLayoutBinding(view);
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
