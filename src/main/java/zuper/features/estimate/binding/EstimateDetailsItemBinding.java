/*
 * Binds an EstimateDetail to a card row, showing the creator's first name in nameView and passing
 * the estimate status to EstimateStatusViews for taxView. setItem and invalidateAll record dirty
 * bits under the object's lock and request a rebind. executeBindings later takes and clears those
 * bits, reads the item and writes the views. The private constructor receives the views found by
 * mapBindings and hands most of them to EstimateItemBinding.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate.ResourceIds;
import zuper.features.estimate_invoice_common.ui.EstimateStatusViews;
import zuper.libraries.data.estimate.EstimateDetail;
import zuper.libraries.data.customfield.User;

public class EstimateDetailsItemBinding extends EstimateItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view resource ids to slots 3 to 8 of the nine-entry array that mapBindings fills; slots
     * 0 to 2 have no entry here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.titleText, 3);
        viewsWithIds.put(ResourceIds.subtitleText, 4);
        viewsWithIds.put(ResourceIds.barrier, 5);
        viewsWithIds.put(ResourceIds.divider, 6);
        viewsWithIds.put(ResourceIds.icon, 7);
        viewsWithIds.put(ResourceIds.detailText, 8);
    }

    private final MaterialCardView cardView;
    /**
     * Bit value 1 means the item changed and 2 means everything is invalid; starting at -1 sets
     * every bit.
     */
    private long dirtyFlags = -1L;

    public EstimateDetailsItemBinding(
        DataBindingComponent component,
        View rootView
    ) {
        this(component, rootView, mapBindings(
            component,
            rootView,
            9,
            includes,
            viewsWithIds
        ));
    }

    @Override
    public void setItem(EstimateDetail item) {
        this.item = item;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingVariables.item);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;

        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            // Clearing inside the lock means a setItem that arrives while views are being written
            // sets fresh bits for the next pass rather than being lost.
            this.dirtyFlags = 0L;
        }

        EstimateDetail item = this.item;

        // Masking with 3 keeps both bits: after setItem alone the flags are 1, and 1 & 3 = 1, so
        // the views are rewritten.
        long validationFlags = dirtyFlagsCopy & 3L;

        String name = null;
        String status = null;

        if (validationFlags != 0L) {
            User createdBy;

            // A null item leaves both name and status null, and a null creator leaves name null,
            // before either reaches the views.
            if (item != null) {
                createdBy = item.getCreatedBy();
                status = item.getEstimateStatus();
            } else {
                createdBy = null;
            }

            if (createdBy != null) {
                name = createdBy.getFirstName();
            }
        }

        if (validationFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            EstimateStatusViews.bindEstimateStatus(this.taxView, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 2; that value still passes
            // the mask of 3 in executeBindings.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    private EstimateDetailsItemBinding(
        DataBindingComponent component,
        View rootView,
        Object[] bindings
    ) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch.
        super(
            component,
            rootView,
            0,
            (Barrier) bindings[5],
            (View) bindings[6],
            (ImageView) bindings[7],
            (TextView) bindings[2],
            (TextView) bindings[8],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[1]
        );

        this.cardView = (MaterialCardView) bindings[0];
        // Clears the tags on these views now that the binding holds direct references to them.
        this.cardView.setTag(null);

        this.nameView.setTag(null);
        this.taxView.setTag(null);

        setRootTag(rootView);

        // Runs last so that the first binding pass covers every view once all fields are set.
        invalidateAll();
    }
}
