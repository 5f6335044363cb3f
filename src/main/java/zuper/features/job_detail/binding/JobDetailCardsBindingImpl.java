/*
 * Finds the views of the cards layout and passes them, cast to their types, to
 * JobDetailCardsBinding. It binds no variables, so its one dirty bit only records that the first
 * pass is pending. invalidateAll sets the bit in the constructor, executeBindings clears it, and
 * hasPendingBindings reports it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class JobDetailCardsBindingImpl extends JobDetailCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 to 10 are all found by id, so apart from the root no view needs its tag cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.toolbar_title, 1);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.job_images, 2);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.card_secondary, 3);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.repeat_icon, 4);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.asset_details_label, 5);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.images_label, 6);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.card_primary, 7);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.field_icon, 8);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.field_label, 9);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.repeat_label, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public JobDetailCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private JobDetailCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // cardPrimary comes from slot 7 (card_primary) and cardSecondary from slot 3
        // (card_secondary).
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag after mapping leaves no binding marker on it. setRootTag then
        // attaches this binding to the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, narrowing the all-ones dirty value to 0x1 and queuing
        // the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flag, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
