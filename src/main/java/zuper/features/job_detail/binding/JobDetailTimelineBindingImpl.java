/*
 * Connects the timeline card layout to AbstractJobDetailTimelineBinding with no variables.
 * Thirteen views are found by ID and handed to the base constructor: the TimelineView, the card,
 * four icon and text pairs, and a header and footer. The binding cycle only clears the dirty flag,
 * so those views are filled by other code through the base class fields.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.card.MaterialCardView;

import zuper.features.job_detail.JobDetailIds;

public class JobDetailTimelineBindingImpl extends AbstractJobDetailTimelineBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // IDs take slots 1 to 13 and the root slot 0, which is why mapBindings is asked for 14
        // slots.
        sViewsWithIds.put(JobDetailIds.timeline, 1);
        sViewsWithIds.put(JobDetailIds.card, 2);
        sViewsWithIds.put(JobDetailIds.headerText, 3);
        sViewsWithIds.put(JobDetailIds.firstIcon, 4);
        sViewsWithIds.put(JobDetailIds.firstText, 5);
        sViewsWithIds.put(JobDetailIds.secondIcon, 6);
        sViewsWithIds.put(JobDetailIds.secondText, 7);
        sViewsWithIds.put(JobDetailIds.thirdIcon, 8);
        sViewsWithIds.put(JobDetailIds.thirdText, 9);
        sViewsWithIds.put(JobDetailIds.fourthIcon, 10);
        sViewsWithIds.put(JobDetailIds.fourthText, 11);
        sViewsWithIds.put(JobDetailIds.footerText, 12);
        sViewsWithIds.put(JobDetailIds.footerIcon, 13);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1; executeBindings sets it back
     * to 0.
     */
    private long dirtyFlags = -1L;

    public JobDetailTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }
    }
    
    /**
     * Query if there are any pending variable changes.
     *
     * @return {@code true} if variable changes are pending to be executed. {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Invalidate all previous variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    private JobDetailTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not in slot order:
        // slot 2, the card, goes first and slot 1, the timeline, goes last.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TimelineView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag stores this binding on the root view
        // before the first invalidation.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
