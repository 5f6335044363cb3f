/*
 * Binds a Resource state to a form screen that embeds the shared layout_states layout and a card.
 * setState stores the value, sets a dirty bit and requests a rebind. executeBindings passes the
 * state to the included layoutStates binding, and to BindingUtils for the card's visibility
 * against Status2.SUCCESS; it then runs the included binding's own pending work. Pending checks
 * and invalidation are forwarded to the included binding too, so parent and child stay in step.
 * The form inputs are only held as references and are not written during binding.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.timesheet.BrIds;
import zuper.features.timesheet.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class TimesheetDetailBindingImpl extends TimesheetFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout stateContainer;
    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    static {
        // The 19 entries match the bindings array size. Entry 0, the root container, declares one
        // include, layout_states, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {2}, new int[] {zuper.libraries.core.R.layout.layout_states});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 18 are the id-mapped form views; slot 1 is the card, which has no id entry
        // and is reached by position.
        sViewsWithIds.put(ViewIds.formScrollView, 3);
        sViewsWithIds.put(ViewIds.startDateLayout, 4);
        sViewsWithIds.put(ViewIds.startDateInput, 5);
        sViewsWithIds.put(ViewIds.startTimeLayout, 6);
        sViewsWithIds.put(ViewIds.startTimeInput, 7);
        sViewsWithIds.put(ViewIds.endDateLayout, 8);
        sViewsWithIds.put(ViewIds.endDateInput, 9);
        sViewsWithIds.put(ViewIds.endTimeLayout, 10);
        sViewsWithIds.put(ViewIds.endTimeInput, 11);
        sViewsWithIds.put(ViewIds.breakLayout, 12);
        sViewsWithIds.put(ViewIds.breakInput, 13);
        sViewsWithIds.put(ViewIds.typeLayout, 14);
        sViewsWithIds.put(ViewIds.typeDropdown, 15);
        sViewsWithIds.put(ViewIds.notesLayout, 16);
        sViewsWithIds.put(ViewIds.notesInput, 17);
        sViewsWithIds.put(ViewIds.submitButton, 18);
    }

    public TimesheetDetailBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setState(Resource value) {
        this.state = value;
        synchronized (this) {
            // OR keeps a pending full-rebind bit 0x4, so both reasons survive until the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIds.state);
        super.requestRebind();
    }

    // Flag 0x2 marks a changed state, 0x4 a full rebind.
    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step, so a setState during binding is kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource stateValue = state;
        // Mask 0x6 accepts either the state bit or the full-rebind bit. For example, just after
        // construction dirtyFlags is 0x4, so the state, even null, is pushed to both targets.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutStates.setState(stateValue);
            BindingUtils.setVisibilityForStatus(cardView, Status2.SUCCESS, stateValue);
        }
        // Sits outside the mask check so the included layout flushes its own pending changes even
        // when this binding's state did not change.
        ViewDataBinding.executeBindingsOn(layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout counts as pending here, so the parent
        // reports work when only the child is dirty.
        if (layoutStates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit and also invalidates the included binding, so one call
            // refreshes both levels.
            mDirtyFlags = 0x4L;
        }
        layoutStates.invalidateAll();
        requestRebind();
    }

    private TimesheetDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; slot 2 holds the included layout's
        // binding, which mapBindings returns in place of a view.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[18]
            , (AutoCompleteTextView) bindings[15]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[17]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[14]
            , (ScrollView) bindings[3]
            , (ScreenStateBinding) bindings[2]
            );
        // Registers layoutStates as a contained binding of this one; it follows super, which
        // receives that binding from slot 2.
        this.setContainedBinding(this.layoutStates);
        this.stateContainer = (FrameLayout) bindings[0];
        this.stateContainer.setTag(null);
        // The card has no view id and is read from its fixed slot 1; executeBindings sets this
        // view's visibility.
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
