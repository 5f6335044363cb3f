/*
 * Fills a customer list card from a Customer2. setItem stores the customer, sets bit 1 and
 * requests a rebind; executeBindings then copies the full name, company name and email into the
 * title, subtitle and detail text views. invalidateAll sets bit 2, so the same branch also runs
 * for a full refresh.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customer.Customer2;

public class JobItemBinding extends AbstractJobItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The array has 6 slots: index 0 is the card root, 1 to 3 are the text views found by
        // binding tag, and 4 and 5 are the content layout and image found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobViewIds.itemContent, 4);
        sViewsWithIds.put(JobViewIds.itemImage, 5);
    }

    private long mDirtyFlags = -1L;

    public JobItemBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 6, sIncludes, sViewsWithIds));
    }

    private JobItemBinding(
            DataBindingComponent bindingComp,
            View root,
            Object[] objects) {
        // A variable count of 0 goes to the base. The indices do not follow screen order:
        // objects[2] becomes titleText, objects[3] subtitleText and objects[1] detailText, because
        // the base constructor assigns its three TextView parameters in that order.
        super(bindingComp, root, 0,
                (MaterialCardView) objects[0],
                (ShapeableImageView) objects[5],
                (ConstraintLayout) objects[4],
                (TextView) objects[2],
                (TextView) objects[3],
                (TextView) objects[1]);

        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItem(Customer2 value) {
        this.item = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Customer2 customer = this.item;
        String fullName = null;
        String companyName = null;
        String email = null;

        // item changed or full rebind requested
        if ((dirtyFlags & 3L) != 0L) {
            // A null customer leaves all three strings null, so a card that showed a customer
            // before has its texts cleared.
            if (customer != null) {
                companyName = customer.getCompanyName();
                fullName = customer.getFullName();
                email = customer.getEmail();
            }
            TextViewBindingAdapter.setText(this.titleText, fullName);
            // Title and subtitle visibility follow their text; for example, a customer with an
            // empty company name passes an empty string to setVisibleIfNotEmpty for the subtitle.
            BindingUtils.setVisibleIfNotEmpty(this.titleText, fullName);
            TextViewBindingAdapter.setText(this.subtitleText, companyName);
            BindingUtils.setVisibleIfNotEmpty(this.subtitleText, companyName);
            TextViewBindingAdapter.setText(this.detailText, email);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
