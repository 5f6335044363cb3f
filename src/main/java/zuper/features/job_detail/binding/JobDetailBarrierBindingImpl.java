/*
 * Fills the title of a question row with an FaqItem's question and its subtitle with a count. Each
 * setter stores its value, ORs in its own bit (0x1 item, 0x2 count), notifies observers and
 * requests a rebind. executeBindings takes and clears those bits atomically, then tests them
 * against 0x5 and 0x6 so each text view is rewritten only when its input or the full-invalidation
 * bit 0x4 is set. The ConstraintLayout root comes from slot 0 and is kept as the base class's root
 * field.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.libraries.data.activity.FaqItem;

public class JobDetailBarrierBindingImpl extends AbstractJobDetailBarrierBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views are located by ID in slots 3 to 5; the six-slot array also holds the root in
        // slot 0 and the views passed as subtitle and title in slots 1 and 2.
        sViewsWithIds.put(JobDetailIds.questionLabel, 3);
        sViewsWithIds.put(JobDetailIds.questionIcon, 4);
        sViewsWithIds.put(JobDetailIds.actionBarrier, 5);
    }

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public JobDetailBarrierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(FaqItem item) {
        this.item = item;
        synchronized (this) {
            // OR preserves a pending count bit so both changes render in the same pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    
    @Override
    public void setCount(Integer count) {
        this.count = count;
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
            // The local copy is what gets tested below; clearing the field under the same lock
            // means updates arriving mid-pass start a new cycle.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqItem item = this.item;
        Integer count = this.count;
        String itemQuestion = null;
        String countJavaLangString = null;
        
        // After setCount alone the flags are 0x2: 0x2 & 0x5 is zero, so the title is skipped, and
        // 0x2 & 0x6 is nonzero, so the subtitle is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.question
            if (item != null) {
                itemQuestion = item.getQuestion();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null count is unboxed to 0 before being turned into text.
            countJavaLangString = Integer.toString(ViewDataBinding.safeUnbox(count));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemQuestion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, countJavaLangString);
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
            // 0x4 is covered by both masks, so this forces the title and the subtitle to be
            // redrawn on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    private JobDetailBarrierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Barrier, icon and question label are handed to a base constructor that does not keep
        // them; slot 0 becomes the root field.
        super(bindingComponent, root, 0
                , (Barrier) bindings[5]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags of the root and of the two text views that executeBindings writes.
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
