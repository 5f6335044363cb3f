package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import zuper.features.invoice.R;

/**
 * Binding of estinv_fragment_invoice_notes_layout_state: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class FragmentInvoiceNotesLayoutStateBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.actionButton, 1);
        VIEWS_WITH_IDS.put(R.id.retryButton, 2);
        VIEWS_WITH_IDS.put(R.id.textPlaceholder, 3);
        VIEWS_WITH_IDS.put(R.id.image, 4);
    }

    public final MaterialButton actionButton;
    public final MaterialButton retryButton;
    public final TextView textPlaceholder;
    public final android.widget.ImageView image;

    private long dirtyFlags = -1;

    public FragmentInvoiceNotesLayoutStateBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentInvoiceNotesLayoutStateBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.actionButton = (MaterialButton) bindings[1];
        this.retryButton = (MaterialButton) bindings[2];
        this.textPlaceholder = (TextView) bindings[3];
        this.image = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInvoiceNotesLayoutStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInvoiceNotesLayoutStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_fragment_invoice_notes_layout_state, parent, attachToParent));
    }

    public static FragmentInvoiceNotesLayoutStateBinding bind(View view) {
        return new FragmentInvoiceNotesLayoutStateBinding(view);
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
