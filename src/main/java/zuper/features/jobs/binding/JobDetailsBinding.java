/*
 * Binds a screen whose scroll view and state layout follow the status of a loaded resource. The
 * constructors find all views in the inflated tree through ViewDataBinding.mapBindings, hand them
 * to JobFilterBinding, and then link the included state layout and the empty-state stub. setStatus
 * and invalidateAll set dirty bits and request a rebind. executeBindings then reads and clears
 * those bits under the lock, updates the scroll view and state layout when they are needed, and on
 * every pass forwards to the child bindings.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miririo.util.view.ChipDateTimePicker;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobDetailsBinding extends JobFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;

    static {
        // The include inside the root, index 0, is layout_states, whose binding is stored at array
        // index 2; that is the entry cast to ScreenStateBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"layout_states"}, new int[]{2}, new int[]{CoreLayoutIds.layout_states});
        // Views that have an id but no binding expression are found by id and stored at indices 3
        // to 33; index 0 is the root FrameLayout and index 1, the NestedScrollView, is found by
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobViewIds.filterContent, 3);
        sViewsWithIds.put(JobViewIds.filterTitle, 4);
        sViewsWithIds.put(JobViewIds.filterForm, 5);
        sViewsWithIds.put(JobViewIds.firstInputLayout, 6);
        sViewsWithIds.put(JobViewIds.firstInput, 7);
        sViewsWithIds.put(JobViewIds.firstDropdownLayout, 8);
        sViewsWithIds.put(JobViewIds.firstDropdown, 9);
        sViewsWithIds.put(JobViewIds.secondDropdownLayout, 10);
        sViewsWithIds.put(JobViewIds.secondDropdown, 11);
        sViewsWithIds.put(JobViewIds.thirdDropdownLayout, 12);
        sViewsWithIds.put(JobViewIds.thirdDropdown, 13);
        sViewsWithIds.put(JobViewIds.fourthDropdownLayout, 14);
        sViewsWithIds.put(JobViewIds.fourthDropdown, 15);
        sViewsWithIds.put(JobViewIds.secondInputLayout, 16);
        sViewsWithIds.put(JobViewIds.secondInput, 17);
        sViewsWithIds.put(JobViewIds.firstDateLabel, 18);
        sViewsWithIds.put(JobViewIds.firstDatePicker, 19);
        sViewsWithIds.put(JobViewIds.secondDateLabel, 20);
        sViewsWithIds.put(JobViewIds.secondDatePicker, 21);
        sViewsWithIds.put(JobViewIds.filterCheckBox, 22);
        sViewsWithIds.put(JobViewIds.checkBoxLabel, 23);
        sViewsWithIds.put(JobViewIds.filterBarrier, 24);
        sViewsWithIds.put(JobViewIds.thirdInputLayout, 25);
        sViewsWithIds.put(JobViewIds.thirdInput, 26);
        sViewsWithIds.put(JobViewIds.filterChipGroup, 27);
        sViewsWithIds.put(JobViewIds.fourthInputLayout, 28);
        sViewsWithIds.put(JobViewIds.fourthInput, 29);
        sViewsWithIds.put(JobViewIds.bottomBar, 30);
        sViewsWithIds.put(JobViewIds.placeholderStub, 31);
        sViewsWithIds.put(JobViewIds.resultList, 32);
        sViewsWithIds.put(JobViewIds.actionButton, 33);
    }

    /**
     * Bit 2 marks a new status and bit 4 a full rebind; the constructor's invalidateAll replaces
     * the initial all-ones value before it returns.
     */
    private long mDirtyFlags = -1L;

    public JobDetailsBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 34, sIncludes, sViewsWithIds));
    }

    private JobDetailsBinding(
            DataBindingComponent bindingComp,
            View root,
            Object[] objects) {
        // The 1 is the variable count. Casts are positional and must match JobFilterBinding's
        // parameter order; neighbours such as the eight TextInputLayout entries share a type, so a
        // swap compiles but binds the wrong view.
        super(bindingComp, root, 1,
                (Barrier) objects[24],
                (MaterialButton) objects[33],
                (ChipDateTimePicker) objects[21],
                (ChipDateTimePicker) objects[19],
                (CheckBox) objects[22],

                (ChipGroup) objects[27],
                (AutoCompleteTextView) objects[9],
                (AutoCompleteTextView) objects[11],
                (AutoCompleteTextView) objects[13],
                (AutoCompleteTextView) objects[15],
                (TextInputEditText) objects[29],
                (TextInputEditText) objects[17],
                (TextInputEditText) objects[7],
                (TextInputEditText) objects[26],
                (TextInputLayout) objects[25],
                (TextInputLayout) objects[28],
                (TextInputLayout) objects[16],
                (TextInputLayout) objects[8],
                (TextInputLayout) objects[10],
                (TextInputLayout) objects[6],
                (TextInputLayout) objects[12],
                (TextInputLayout) objects[14],
                (ConstraintLayout) objects[5],
                (ConstraintLayout) objects[3],
                (NestedScrollView) objects[1],
                (ScreenStateBinding) objects[2],
                (RecyclerView) objects[32],
                new ViewStubProxy((ViewStub) objects[31]),
                (TextView) objects[23],
                (TextView) objects[20],
                (TextView) objects[18],
                (TextView) objects[4],
                (RelativeLayout) objects[30]);
        this.scrollView.setTag(null);
        // Makes the included state layout a child of this binding, which executeBindings and
        // hasPendingBindings rely on when they forward to stateLayout.
        setContainedBinding(this.stateLayout);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        // When the stub inflates, its binding is created with this binding as its parent, so
        // executeBindings can run it.
        this.emptyStateStub.setContainingBinding(this);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setStatus(Resource value) {
        this.status = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.status);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the bits under the lock, so a setStatus call from another thread after
        // this point sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Resource resource = this.status;

        // status changed or full rebind requested
        if ((dirtyFlags & 6L) != 0L) {
            // For example, flags 2 after setStatus and 4 after invalidateAll both give a nonzero
            // result when masked with 6; the scroll view's visibility and the state layout then
            // follow the same resource.
            BindingUtils.setVisibilityForStatus(
                    this.scrollView,
                    Status2.SUCCESS, resource);
            this.stateLayout.setState(resource);
        }
        // Runs outside the dirty check on every pass, because the included layout can have pending
        // changes of its own while this binding's bits are clear.
        ViewDataBinding.executeBindingsOn(this.stateLayout);
        // getBinding is null until the stub has been inflated, so the empty-state binding runs
        // only once it exists.
        if (this.emptyStateStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStateStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included state layout also counts as pending here.
        if (this.stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit: bit 4 alone already selects the status branch in
            // executeBindings, so a pending bit 2 is not needed.
            this.mDirtyFlags = 4L;
        }
        this.stateLayout.invalidateAll();
        requestRebind();
    }
}
