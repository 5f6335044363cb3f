/*
 * Fills JobDetailInfoBinding for a NestedScrollView root. A static table maps nineteen view ids to
 * slots 1–19, mapBindings collects the views into a 20-slot array, and the constructor casts each
 * slot into the parent's parameters. There are no bound variables, so the dirty-flag cycle only
 * tracks whether a pass is due. invalidateAll sets bit 0x1 and executeBindings clears it without
 * writing to any view.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.features.job_detail.JobDetailIds;

public class JobDetailInfoBindingImpl extends JobDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so every child slot comes from this id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobDetailIds.header_text, 1);
        sViewsWithIds.put(JobDetailIds.subtitle_text, 2);
        sViewsWithIds.put(JobDetailIds.status_layout, 3);
        sViewsWithIds.put(JobDetailIds.status_text, 4);
        sViewsWithIds.put(JobDetailIds.date_text, 5);
        sViewsWithIds.put(JobDetailIds.price_icon, 6);
        sViewsWithIds.put(JobDetailIds.icons_layout, 7);
        sViewsWithIds.put(JobDetailIds.time_text, 8);
        sViewsWithIds.put(JobDetailIds.title_text, 9);
        sViewsWithIds.put(JobDetailIds.time_icon, 10);
        sViewsWithIds.put(JobDetailIds.middle_layout, 11);
        sViewsWithIds.put(JobDetailIds.time_label, 12);
        sViewsWithIds.put(JobDetailIds.price_text, 13);
        sViewsWithIds.put(JobDetailIds.date_icon, 14);
        sViewsWithIds.put(JobDetailIds.summary_layout, 15);
        sViewsWithIds.put(JobDetailIds.description_text, 16);
        sViewsWithIds.put(JobDetailIds.actions_layout, 17);
        sViewsWithIds.put(JobDetailIds.secondary_button, 18);
        sViewsWithIds.put(JobDetailIds.primary_button, 19);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public JobDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twenty slots: the root at 0 plus the nineteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private JobDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast into the parameter at the matching position. For example,
        // primary_button maps to slot 19, which becomes the first argument and so primaryButton;
        // header_text maps to slot 1, which becomes the last argument.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[19]
            , (MaterialButton) bindings[18]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a pass that only resets the flags; until it runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True only between an invalidateAll and the next executeBindings, since nothing
                // else sets a bit.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags under the lock is all a pass does;
        // afterward hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
