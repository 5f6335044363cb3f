/*
 * Binds one JobAsset to an item layout whose root is a LinearLayout. The constructor collects the
 * layout's views into an array and passes them to the parent type. setJobAsset stores the asset
 * and marks it dirty, and the data-binding runtime later calls executeBindings to write the
 * quantity label and the active status. A long of dirty bits decides whether the two text views
 * are rewritten; it is read and cleared under the instance lock. Bit 0x1 means the asset changed
 * and bit 0x2 means a full invalidation.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.features.job_detail.StringResIds;
import zuper.features.shared.bindings.BindingAdapters;
import zuper.libraries.data.activity.JobAsset;

public class JobAssetBindingImpl extends JobAssetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3–13 of the bindings array. Slot 0 is the root, and slots 1 and 2
        // hold the two text views reached through binding tags, which is why only those three get
        // their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobDetailIds.asset_image, 3);
        sViewsWithIds.put(JobDetailIds.asset_name, 4);
        sViewsWithIds.put(JobDetailIds.first_detail_layout, 5);
        sViewsWithIds.put(JobDetailIds.first_detail_text, 6);
        sViewsWithIds.put(JobDetailIds.second_detail_layout, 7);
        sViewsWithIds.put(JobDetailIds.second_detail_text, 8);
        sViewsWithIds.put(JobDetailIds.third_detail_layout, 9);
        sViewsWithIds.put(JobDetailIds.third_detail_text, 10);
        sViewsWithIds.put(JobDetailIds.fourth_detail_layout, 11);
        sViewsWithIds.put(JobDetailIds.fourth_detail_text, 12);
        sViewsWithIds.put(JobDetailIds.asset_action_button, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public JobAssetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Fourteen slots: the root at 0, the two tagged text views at 1–2, and the eleven
        // id-mapped views at 3–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private JobAssetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read from the root and the two bound text
        // views, before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.assetQuantityText.setTag(null);
        this.activeStatusText.setTag(null);
        setRootTag(root);
        // Queues a first pass so the label is written even if setJobAsset is never called. With no
        // asset, that pass formats the label with quantity 0 and sets the status as inactive.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Reads under the lock because setters may flip bits from other threads. This
                // returns true from any setter or invalidateAll until the next executeBindings
                // clears the bits.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. It stays inside the 0x3 mask,
            // so the next pass still rewrites both views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock. A setJobAsset arriving
        // during the pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String jobAssetAssetQuantityCount = null;
        JobAsset jobAsset = mJobAsset;
        int jobAssetAssetQuantity = 0;
        boolean jobAssetActive = false;

        // The 0x3 mask covers an asset change (0x1) and a full invalidation (0x2). For example,
        // after construction the flags are 2; a setJobAsset makes them 3; either value enters this
        // branch.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null asset keeps the defaults of 0 and false, so the view still shows the
                // label formatted with 0 and an inactive status.
                if (jobAsset != null) {
                    // read jobAsset.assetQuantity
                    jobAssetAssetQuantity = jobAsset.getAssetQuantity();
                    // read jobAsset.active
                    jobAssetActive = jobAsset.isActive();
                }


                // Loads the format string through the text view's Resources and passes the
                // quantity as the only format argument. For example, quantity 5 is formatted into
                // the label as 5.
                jobAssetAssetQuantityCount = String.format(this.assetQuantityText.getResources()
                        .getString(StringResIds.current_asset_summary_label), jobAssetAssetQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text view and active status are written only on a pass whose snapshot had a bit
            // in 0x3. A pass with no dirty bits leaves both views untouched.
            TextViewBindingAdapter.setText(this.assetQuantityText, jobAssetAssetQuantityCount);
            BindingAdapters.setActiveStatus(this.activeStatusText, jobAssetActive);
        }
    }

    @Override
    public void setJobAsset(@Nullable JobAsset jobAsset) {
        // The field is assigned before the bit is set, so the pass triggered below reads the new
        // asset.
        this.mJobAsset = jobAsset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that jobAsset changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BindingIds.jobAsset);
        super.requestRebind();
    }

}
