/*
 * Binds one product line item into a card: setDetail stores the LineItem and raises bit 0x1, and
 * executeBindings writes the product name into dateView and the product id into subtitleView,
 * whose visibility is decided from that id. The constructor maps seven view slots and ends with
 * invalidateAll, so the card is bound once even before a detail is set.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.activity.LineItem;

public class JobProductItemBindingImpl extends JobProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView boundCard;
    // 0x1 detail, 0x2 invalidateAll
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null
        ;
        // Slots 3 to 6 are found by view id; slot 0 is the root card, and slots 1 and 2 are
        // located through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobDetailIds.itemImage, 3);
        sViewsWithIds.put(JobDetailIds.itemButton, 4);
        sViewsWithIds.put(JobDetailIds.itemText, 5);
        sViewsWithIds.put(JobDetailIds.itemText2, 6);
    }

    public JobProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The field is written before bit 0x1 is raised under the lock, so the next pass reads the new
     * LineItem.
     */
    @Override
    public void setDetail(@Nullable LineItem detail) {
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.detail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineItem detail = this.mDetail;

        java.lang.String detailProductIdEmptyProductIdToString = null;
        java.lang.String detailProductIdEmptyProductId = null;
        java.lang.String detailProductName = null;


        // 0x3 covers both the detail bit and the invalidate bit; with a null detail both strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailProductName = detail.getProductName();
                detailProductIdEmptyProductId = detail.getProductId();
            }


            // The text is derived with String.valueOf while the visibility check below uses the
            // raw id; for example, an id of P-12 gives the text P-12.
            detailProductIdEmptyProductIdToString = java.lang.String.valueOf(detailProductIdEmptyProductId);
        }

        if ((0x3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, detailProductIdEmptyProductIdToString);
            BindingUtils.setVisibleIfNotEmpty(this.subtitleView, detailProductIdEmptyProductId);
            TextViewBindingAdapter.setText(this.dateView, detailProductName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2, which hits the 0x3 mask, so a full rebind runs on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private JobProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.boundCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.boundCard.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
