/*
 * Finds the twenty-four views of the form layout and passes them to JobDetailFormBinding. It keeps
 * no separate root field: the root ScrollView sits in slot 0 and is reached through the inherited
 * scrollView field. No variables are bound, so executeBindings only clears the single dirty bit
 * that invalidateAll sets during construction.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miririo.util.view.ChipDateTimePicker;

public class JobDetailFormBindingImpl extends JobDetailFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Every slot from 1 to 23 has an id here, so the root is the only view located by its position
     * as slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.toolbar_title, 1);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.footer_layout, 2);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.start_label, 3);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.start_picker, 4);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.title_text, 5);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.end_picker, 6);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.description_layout, 7);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.title_input, 8);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.status_text, 9);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.body_layout, 10);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.progress_indicator, 11);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.progress_text, 12);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.content_layout, 13);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.date_text, 14);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.edit_button, 15);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.header_layout, 16);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.category_text, 17);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.assignee_button, 18);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.share_button, 19);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.group_b, 20);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.group_a, 21);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.submit_button, 22);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.back_button, 23);
    }

    public JobDetailFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots, indexes 0 to 23: one per entry above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private JobDetailFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order. For example, the first is
        // slot 23 (back_button) for backButton, the ProgressBar is slot 11, and the ScrollView is
        // slot 0, the root.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[23]
            , (MaterialButton) bindings[19]
            , (MaterialButton) bindings[18]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[22]
            , (ChipDateTimePicker) bindings[6]
            , (ChipDateTimePicker) bindings[4]
            , (TextInputEditText) bindings[8]
            , (Group) bindings[21]
            , (Group) bindings[20]
            , (TextInputLayout) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[10]
            , (ProgressBar) bindings[11]
            , (ScrollView) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[1]
            );
        // scrollView holds the root, so this clears the root's tag. setRootTag below then attaches
        // this binding to the same view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones value with 0x1 and queues
        // the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flag ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to exactly 0x1, the only bit in the flag mapping, whatever value the field
            // held before.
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
