/*
 * Binds details_data, a panel of nine option rows. The public constructor runs mapBindings, which
 * puts the root in slot 0 and each row listed in VIEWS_WITH_IDS in the slot given there. The
 * private constructor then casts slots 1 to 9 into the row fields. There are no variables, so the
 * dirty flag only tracks whether a pass is pending, and executeBindings merely clears it.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import zuper.features.invoice.R;

/**
 * Binding of details_data: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class DetailsDataBinding extends ViewDataBinding {
    /**
     * Maps each row id to its slot. The slot numbers must match the casts in the private
     * constructor, or a row field gets the wrong view or the cast fails.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layoutArchive, 1);
        VIEWS_WITH_IDS.put(R.id.layoutCancel, 2);
        VIEWS_WITH_IDS.put(R.id.layoutCollectDueAmount, 3);
        VIEWS_WITH_IDS.put(R.id.layoutDownload, 4);
        VIEWS_WITH_IDS.put(R.id.layoutEdit, 5);
        VIEWS_WITH_IDS.put(R.id.layoutMarkAsBadDebt, 6);
        VIEWS_WITH_IDS.put(R.id.layoutMarkAsPaid, 7);
        VIEWS_WITH_IDS.put(R.id.layoutSendToCustomer, 8);
        VIEWS_WITH_IDS.put(R.id.layoutShare, 9);
    }

    public final LinearLayout layoutArchive;
    public final LinearLayout layoutCancel;
    public final LinearLayout layoutCollectDueAmount;
    public final LinearLayout layoutDownload;
    public final LinearLayout layoutEdit;
    public final LinearLayout layoutMarkAsBadDebt;
    public final LinearLayout layoutMarkAsPaid;
    public final LinearLayout layoutSendToCustomer;
    public final LinearLayout layoutShare;

    private long dirtyFlags = -1;

    public DetailsDataBinding(View root) {
        // 10 is the root plus the nine ids. Adding a row means raising this size, adding an entry
        // above and adding a cast below.
        this(root, mapBindings(null, root, 10, null, VIEWS_WITH_IDS));
    }

    private DetailsDataBinding(View root, Object[] bindings) {
        // No component and no observed fields, matching the null component passed to mapBindings.
        super(null, root, 0);
        this.layoutArchive = (LinearLayout) bindings[1];
        this.layoutCancel = (LinearLayout) bindings[2];
        this.layoutCollectDueAmount = (LinearLayout) bindings[3];
        this.layoutDownload = (LinearLayout) bindings[4];
        this.layoutEdit = (LinearLayout) bindings[5];
        this.layoutMarkAsBadDebt = (LinearLayout) bindings[6];
        this.layoutMarkAsPaid = (LinearLayout) bindings[7];
        this.layoutSendToCustomer = (LinearLayout) bindings[8];
        this.layoutShare = (LinearLayout) bindings[9];
        setRootTag(root);
        // Runs last, so the first pass is requested only after every row field is set.
        invalidateAll();
    }

    public static DetailsDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailsDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.details_data, parent, attachToParent));
    }

    public static DetailsDataBinding bind(View view) {
        return new DetailsDataBinding(view);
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
