/*
 * Pushes one to-do's state into a detail screen. setTaskDetails stores the item and marks it
 * dirty. executeBindings, run later by the data-binding framework, reads the completion flag,
 * title, description and due date and applies them to the buttons, labels and texts. A long of
 * dirty bits is shared by the setter, invalidateAll and executeBindings, and each of them guards
 * it by synchronizing on the binding. The private constructor casts the mapped views into the
 * parent's fields, then calls invalidateAll so the first pass writes every view.
 */
package zuper.features.todo.j;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.todo.BR;
import zuper.features.todo.Ids;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.model.todo.Todo;

public class TodoDetailBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views reached by ID to their slots in the array that mapBindings fills; slots 0 to 7
     * are not listed here and are filled from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Ids.detailHeader, 8);
        sViewsWithIds.put(Ids.detailIcon, 9);
        sViewsWithIds.put(Ids.detailStatus, 10);
        sViewsWithIds.put(Ids.detailStatusIcon, 11);
        sViewsWithIds.put(Ids.detailFooter, 12);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the to-do changed and 0x2 means a full rebind; starting at -1 sets every bit,
     * so a pass is pending before anything is assigned.
     */
    private long mDirtyFlags = -1L;

    public TodoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, one past the highest index, 12, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTaskDetails(Todo taskDetails) {
        mTaskDetails = taskDetails;
        // The field is written outside the lock, but the dirty bit is set inside it so it cannot
        // be lost while executeBindings is clearing the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskDetails);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter call made during this
        // pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean taskDetailsCompletedForMotionLayoutVGONE0TaskDetailsCompletedB = false;
        Boolean taskDetailsCompleted = null;
        Todo taskDetails = mTaskDetails;
        java.lang.String taskDetailsDescription = null;
        java.lang.String taskDetailsDueDate = null;
        java.lang.String taskDetailsTitle = null;

        // Either bit leads to the same full rewrite, because this layout has only one variable.
        if ((dirtyFlags & 0x3L) != 0L) {
                // A null to-do leaves all four values null; safeUnbox then turns the null
                // completion into false, so the complete button gets true and the reopen button
                // gets null.
                if (taskDetails != null) {
                    // read taskDetails.completed
                    taskDetailsCompleted = taskDetails.completed;
                    // read taskDetails.title
                    taskDetailsTitle = taskDetails.getTitle();
                    // read taskDetails.description
                    taskDetailsDescription = taskDetails.getContent();
                    // read taskDetails.dueDate
                    taskDetailsDueDate = taskDetails.getDueDate();
                }

                // read !taskDetails.completed
                taskDetailsCompletedForMotionLayoutVGONE0TaskDetailsCompletedB = !(ViewDataBinding.safeUnbox(taskDetailsCompleted));
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Example: if completed is true, the complete button gets false and the reopen button
            // gets true; if completed is false, the two values swap.
            BindingUtils.setVisibleOrGone(this.completeButton, taskDetailsCompletedForMotionLayoutVGONE0TaskDetailsCompletedB);
            BindingUtils.setVisibleOrGone(this.reopenButton, taskDetailsCompleted);
            BindingUtils.setVisibleIfNotEmpty(this.dueDateIcon, taskDetailsDueDate);
            BindingUtils.setVisibleIfNotEmpty(this.descriptionLabel, taskDetailsDescription);
            // The description text is set before its visibility is applied, and both use the same
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, taskDetailsDescription);
            BindingUtils.setVisibleIfNotEmpty(this.descriptionText, taskDetailsDescription);
            BindingUtils.setVisibleIfNotEmpty(this.dueDateText, taskDetailsDueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskDetailsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 0x1; 0x2 alone still passes the same 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TodoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.google.android.material.button.MaterialButton) bindings[6]
              , (com.google.android.material.button.MaterialButton) bindings[7]
              , (android.widget.ImageView) bindings[9]
              , (android.widget.ImageView) bindings[2]
              , (android.widget.ImageView) bindings[11]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that located the bound views; the header, icons, status and footer were
        // found by ID and keep theirs.
        this.completeButton.setTag(null);
        this.reopenButton.setTag(null);
        this.dueDateIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionLabel.setTag(null);
        this.descriptionText.setTag(null);
        this.dueDateText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

}
