package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import zuper.features.invoice.R;

/**
 * Binding of fragment_invoice_notes: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentInvoiceNotesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fabNewNote, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
    }

    public final FloatingActionButton fabNewNote;
    public final RecyclerView recyclerView;
    public final FragmentInvoiceNotesLayoutStateBinding layoutState;
    private Object resource;

    private long dirtyFlags = -1;

    public FragmentInvoiceNotesBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentInvoiceNotesBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.fabNewNote = (FloatingActionButton) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.layoutState = FragmentInvoiceNotesLayoutStateBinding.bind(root.findViewById(R.id.layoutState));
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInvoiceNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInvoiceNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_invoice_notes, parent, attachToParent));
    }

    public static FragmentInvoiceNotesBinding bind(View view) {
        return new FragmentInvoiceNotesBinding(view);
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
