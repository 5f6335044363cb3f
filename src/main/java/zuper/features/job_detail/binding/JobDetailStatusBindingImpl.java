/*
 * Shows an FaqItem's question in valueText and a position number in actionText for a status row.
 * setStatus and setPosition store the value, OR in bit 0x1 or 0x2, notify observers and request a
 * rebind; invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock and
 * rewrites each text view only when its own bit or 0x4 is set.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.data.activity.FaqItem;

public class JobDetailStatusBindingImpl extends JobDetailStatusBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by ID; the four-slot array also holds the root in slot 0 and the
        // two text views in slots 1 and 2.
        sViewsWithIds.put(JobDetailIds.questionLabel, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public JobDetailStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setStatus(FaqItem status) {
        // Stored in mStatus, the field executeBindings reads.
        this.mStatus = status;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reported under BindingIds.item, while position changes are reported under
        // BindingIds.count, so observers of those IDs see these properties.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    
    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.count);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter that runs during the
            // view updates triggers a new pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqItem status = this.mStatus;
        Integer position = this.mPosition;
        String statusQuestion = null;
        String statusPositionJavaLangString = null;
        
        // If status and position were both set before the pass, the flags are 0x3, which hits both
        // 0x5 and 0x6, so both texts are written in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // read status.question
            if (status != null) {
                statusQuestion = status.getQuestion();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null position is unboxed to 0, so an unset position is shown as 0.
            statusPositionJavaLangString = Integer.toString(ViewDataBinding.safeUnbox(position));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, statusQuestion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, statusPositionJavaLangString);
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
            // Replaces any pending bits with 0x4, which both masks include, so both texts are
            // rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    private JobDetailStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the root and of the two text views that executeBindings writes.
        this.valueText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
