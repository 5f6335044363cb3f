/*
 * Keeps the header views in step with an ActivityEntry. setSummary stores the entry and sets dirty
 * bit 0, and invalidateAll, called from the constructor, sets bit 1. executeBindings takes a
 * snapshot of the bits and clears them under the lock, reads the three strings off the entry once,
 * then writes them to titleText and subtitleText.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.job_detail.BR;
import zuper.libraries.data.activity.ActivityEntry;

/**
 * Binds an ActivityEntry to the header card. The title is filled by applyBoldPrefix from the message
 * and first name, and the subtitle shows the formatted creation time.
 */
public class JobDetailHeaderBindingImpl extends JobDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Only the thumbnail, slot 3, is found by id. The title and subtitle in slots 1 and 2 are
     * found through binding tags, which is why their tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.thumbnail, 3);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;

    public JobDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3. Slot 0 is the MaterialCardView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JobDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, setting the flags to 0x2 so the first pass writes the
        // views even before any summary is set.
        invalidateAll();
    }
    @Override
    public void setSummary(@Nullable ActivityEntry Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // Using OR keeps a pending full invalidation (bit 1) while adding the summary bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryTitle = null;
        ActivityEntry summary = mSummary;
        java.lang.String summaryCreatedAtFormatted = null;
        java.lang.String summaryUserFirstName = null;

        // The mask 0x3 matches either a new summary or a full invalidation. For example,
        // setSummary on a clean binding leaves the flags at 0x1, and 0x1 & 0x3 = 1 triggers the
        // reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary the three locals stay null, and the views are then written
                // with those nulls rather than skipped.
                if (summary != null) {
                    // read summary.createdAtFormatted
                    summaryCreatedAtFormatted = summary.getCreatedAtFormatted();
                    // read summary.activityMessage
                    summaryTitle = summary.getActivityMessage();
                    // read summary.userFirstName
                    summaryUserFirstName = summary.getUserFirstName();
                }
        }
        // This uses the same mask as the read step, so the strings are only written after being
        // refreshed in that step.
        if ((dirtyFlags & 0x3L) != 0) {
            zuper.libraries.data.activity.ActivityEntry.applyBoldPrefix(this.titleText, summaryTitle, summaryUserFirstName);
            TextViewBindingAdapter.setText(this.subtitleText, summaryCreatedAtFormatted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
