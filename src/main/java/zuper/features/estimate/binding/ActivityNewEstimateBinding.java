/*
 * Finds the new-estimate screen's views and keeps three untyped variables with pending-rebind
 * bookkeeping. The public constructor lets mapBindings walk the inflated tree into a 26-slot
 * array, with each view landing at the slot VIEWS_WITH_IDS gives its id. The private constructor
 * then casts slots 1 to 25 into final fields. Each setter stores its value and calls
 * invalidateAll, which marks the binding dirty and requests a rebind; executeBindings then only
 * clears the flag. The static inflate and bind methods all end in the public constructor.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import zuper.features.estimate.R;

/**
 * Binding of activity_new_estimate: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityNewEstimateBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the bindings[] indices read in the private constructor. Moving
     * one without the other hands a field the wrong view, which fails with ClassCastException when
     * the types differ.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.autoComplete, 1);
        VIEWS_WITH_IDS.put(R.id.buttonAddItem, 2);
        VIEWS_WITH_IDS.put(R.id.buttonCreate, 3);
        VIEWS_WITH_IDS.put(R.id.cardTotal, 4);
        VIEWS_WITH_IDS.put(R.id.chipGroup, 5);
        VIEWS_WITH_IDS.put(R.id.editCustomer, 6);
        VIEWS_WITH_IDS.put(R.id.editDate, 7);
        VIEWS_WITH_IDS.put(R.id.editExpiryDate, 8);
        VIEWS_WITH_IDS.put(R.id.editJob, 9);
        VIEWS_WITH_IDS.put(R.id.editRemarks, 10);
        VIEWS_WITH_IDS.put(R.id.editTags, 11);
        VIEWS_WITH_IDS.put(R.id.groupJobDetails, 12);
        VIEWS_WITH_IDS.put(R.id.inputCustomer, 13);
        VIEWS_WITH_IDS.put(R.id.inputEstimateDate, 14);
        VIEWS_WITH_IDS.put(R.id.inputEstimateTemplate, 15);
        VIEWS_WITH_IDS.put(R.id.inputExpiryDate, 16);
        VIEWS_WITH_IDS.put(R.id.layoutScroll, 17);
        VIEWS_WITH_IDS.put(R.id.recyclerLineItems, 18);
        VIEWS_WITH_IDS.put(R.id.recyclerOtherDetails, 19);
        VIEWS_WITH_IDS.put(R.id.taxContainer, 20);
        VIEWS_WITH_IDS.put(R.id.textAddAllTaxes, 21);
        VIEWS_WITH_IDS.put(R.id.textDiscount, 22);
        VIEWS_WITH_IDS.put(R.id.textSubtotal, 23);
        VIEWS_WITH_IDS.put(R.id.textTotal, 24);
        VIEWS_WITH_IDS.put(R.id.toolbar, 25);
    }

    public final AutoCompleteTextView autoComplete;
    public final MaterialButton buttonAddItem;
    public final MaterialButton buttonCreate;
    public final MaterialCardView cardTotal;
    public final ChipGroup chipGroup;
    public final TextInputEditText editCustomer;
    public final TextInputEditText editDate;
    public final TextInputEditText editExpiryDate;
    public final TextInputEditText editJob;
    public final TextInputEditText editRemarks;
    public final TextInputEditText editTags;
    public final Group groupJobDetails;
    public final TextInputLayout inputCustomer;
    public final TextInputLayout inputEstimateDate;
    public final TextInputLayout inputEstimateTemplate;
    public final TextInputLayout inputExpiryDate;
    public final NestedScrollView layoutScroll;
    public final RecyclerView recyclerLineItems;
    public final RecyclerView recyclerOtherDetails;
    public final LinearLayout taxContainer;
    public final TextView textAddAllTaxes;
    public final TextView textDiscount;
    public final TextView textSubtotal;
    public final TextView textTotal;
    public final MaterialToolbar toolbar;
    private Object client;
    private Object loadState;
    private Object summary;

    /**
     * Any nonzero value means bindings are pending; -1 lasts only until the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public ActivityNewEstimateBinding(View root) {
        // 26 is the root slot plus the 25 ids mapped above, so the array size has to grow with any
        // new id.
        this(root, mapBindings(null, root, 26, null, VIEWS_WITH_IDS));
    }

    private ActivityNewEstimateBinding(View root, Object[] bindings) {
        // There is no binding component and no observed local field, so nothing here reacts to
        // observable changes by itself.
        super(null, root, 0);
        this.autoComplete = (AutoCompleteTextView) bindings[1];
        this.buttonAddItem = (MaterialButton) bindings[2];
        this.buttonCreate = (MaterialButton) bindings[3];
        this.cardTotal = (MaterialCardView) bindings[4];
        this.chipGroup = (ChipGroup) bindings[5];
        this.editCustomer = (TextInputEditText) bindings[6];
        this.editDate = (TextInputEditText) bindings[7];
        this.editExpiryDate = (TextInputEditText) bindings[8];
        this.editJob = (TextInputEditText) bindings[9];
        this.editRemarks = (TextInputEditText) bindings[10];
        this.editTags = (TextInputEditText) bindings[11];
        // This Group is the ConstraintLayout helper from the import, which applies its visibility
        // to the views it references.
        this.groupJobDetails = (Group) bindings[12];
        this.inputCustomer = (TextInputLayout) bindings[13];
        this.inputEstimateDate = (TextInputLayout) bindings[14];
        this.inputEstimateTemplate = (TextInputLayout) bindings[15];
        this.inputExpiryDate = (TextInputLayout) bindings[16];
        this.layoutScroll = (NestedScrollView) bindings[17];
        this.recyclerLineItems = (RecyclerView) bindings[18];
        this.recyclerOtherDetails = (RecyclerView) bindings[19];
        this.taxContainer = (LinearLayout) bindings[20];
        this.textAddAllTaxes = (TextView) bindings[21];
        this.textDiscount = (TextView) bindings[22];
        this.textSubtotal = (TextView) bindings[23];
        this.textTotal = (TextView) bindings[24];
        this.toolbar = (MaterialToolbar) bindings[25];
        // Tags the root with this binding; bind below builds a new instance on each call instead
        // of reading the tag.
        setRootTag(root);
        // Marks the fresh binding dirty so that a first executeBindings is scheduled.
        invalidateAll();
    }

    public static ActivityNewEstimateBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityNewEstimateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_new_estimate, parent, attachToParent));
    }

    public static ActivityNewEstimateBinding bind(View view) {
        return new ActivityNewEstimateBinding(view);
    }

    public void setClient(Object client) {
        // Every setter invalidates, even when the new value equals the old one.
        this.client = client;
        invalidateAll();
    }

    public Object getClient() {
        return client;
    }

    public void setLoadState(Object loadState) {
        this.loadState = loadState;
        invalidateAll();
    }

    public Object getLoadState() {
        return loadState;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
        invalidateAll();
    }

    public Object getSummary() {
        return summary;
    }

    @Override
    protected void executeBindings() {
        // This uses the same lock as hasPendingBindings and invalidateAll, so a flag write here
        // and a read there cannot interleave.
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
        // Called outside the lock; requestRebind schedules executeBindings for later instead of
        // running it now.
        requestRebind();
    }
}
