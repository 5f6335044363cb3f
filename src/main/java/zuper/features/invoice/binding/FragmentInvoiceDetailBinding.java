package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import zuper.features.invoice.R;

/**
 * Binding of fragment_invoice_detail: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentInvoiceDetailBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.list, 1);
        VIEWS_WITH_IDS.put(R.id.swipeRefreshInvoice, 2);
    }

    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefreshInvoice;
    public final FragmentInvoiceDetailStateLayoutBinding stateLayout;
    private Object resource;

    private long dirtyFlags = -1;

    public FragmentInvoiceDetailBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentInvoiceDetailBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.list = (RecyclerView) bindings[1];
        this.swipeRefreshInvoice = (SwipeRefreshLayout) bindings[2];
        this.stateLayout = FragmentInvoiceDetailStateLayoutBinding.bind(root.findViewById(R.id.stateLayout));
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInvoiceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInvoiceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_invoice_detail, parent, attachToParent));
    }

    public static FragmentInvoiceDetailBinding bind(View view) {
        return new FragmentInvoiceDetailBinding(view);
    }

    public void setResource(Object resource) {
        this.resource = resource;
        invalidateAll();
    }

    public Object getResource() {
        return resource;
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
