/*
 * Turns an inflated timesheet entry tree into a live binding that reflects one Resource value.
 * Construction maps 24 slots: views found by id, the root at slot 0, the scroll view at slot 1 and
 * the included state layout's binding at slot 2. That child binding is then registered as
 * contained. setResource sets bit 0x4 and invalidateAll sets 0x8, and each schedules a pass.
 * executeBindings takes and clears the bits, pushes the resource to the scroll view helper and to
 * the child when either bit is set, and then always lets the child run its own pending work.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.timesheet.BrIds;
import zuper.features.timesheet.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class TimesheetEntryBindingImpl extends TimesheetEntryBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdToIndex;
  static {
    // Holds one entry per binding slot, so include data can be looked up by the index of the view
    // that contains it.
    includedLayouts = new ViewDataBinding.IncludedLayouts(
        24);
    // The root (slot 0) contains one include named layout_states; its binding is inflated from the
    // core state layout and stored in slot 2.
    includedLayouts.setIncludes(
        0, new String[] {"layout_states"},
        new int[] {2},
        new int[] {zuper.libraries.core.R.layout.layout_states});
    // Slots 0 to 2 have no entry here because the root, the scroll view and the include are found
    // through their layout tags rather than by id.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(ViewIds.toolbar, 3);
    viewIdToIndex.put(ViewIds.billableSwitch, 4);
    viewIdToIndex.put(ViewIds.dateLayout, 5);
    viewIdToIndex.put(ViewIds.dateInput, 6);
    viewIdToIndex.put(ViewIds.detailsGroup, 7);
    viewIdToIndex.put(ViewIds.dateSubdivision, 8);
    viewIdToIndex.put(ViewIds.noteInput, 9);
    viewIdToIndex.put(ViewIds.descriptionLayout, 10);
    viewIdToIndex.put(ViewIds.descriptionInput, 11);
    viewIdToIndex.put(ViewIds.clientLayout, 12);
    viewIdToIndex.put(ViewIds.hoursInput, 13);
    viewIdToIndex.put(ViewIds.clientSubdivision, 14);
    viewIdToIndex.put(ViewIds.startInput, 15);
    viewIdToIndex.put(ViewIds.barrier, 16);
    viewIdToIndex.put(ViewIds.notesLayout, 17);
    viewIdToIndex.put(ViewIds.breakInput, 18);
    viewIdToIndex.put(ViewIds.hoursLayout, 19);
    viewIdToIndex.put(ViewIds.autoComplete, 20);
    viewIdToIndex.put(ViewIds.extraLayout, 21);
    viewIdToIndex.put(ViewIds.endInput, 22);
    viewIdToIndex.put(ViewIds.saveButton, 23);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  public TimesheetEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: three found by tag or include, plus the twenty-one id-mapped views numbered 3 to
    // 23.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdToIndex));
  }
  private TimesheetEntryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 is passed to the library. The arguments follow the parent's
    // parameter order, not slot order, so for example slot 23 (the save button) comes first.
    super(bindingComponent, root, 1
        , (Button) bindings[23]
        , (Barrier) bindings[16]
        , (AutoCompleteTextView) bindings[20]
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[15]
        , (TextInputEditText) bindings[22]
        , (TextInputEditText) bindings[18]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[11]
        , (Group) bindings[7]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[14]
        , (TextInputLayout) bindings[19]
        , (TextInputLayout) bindings[21]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[10]
        , (ScrollView) bindings[1]
        , (ScreenStateBinding) bindings[2]
        , (TextInputLayout) bindings[17]
        , (SwitchMaterial) bindings[4]
        , (MaterialToolbar) bindings[3]
        );
    // The scroll view and the root carry mapping tags, which are cleared once the views are held.
    this.scrollView.setTag(null);
    // The child now routes its rebind requests through this binding, which is why executeBindings
    // ends by running the child's bindings.
    setContainedBinding(this.layoutStates);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x8, rather than OR-ing it in, drops other pending bits. This loses nothing,
      // because 0x8 alone makes executeBindings push the current resource.
      dirtyFlags = 0x8L;
    }
    // The child is marked dirty too, so the flush at the end of executeBindings has work for it.
    this.layoutStates.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released; a pending child counts as pending for the whole screen.
    if (this.layoutStates.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An object of another type under this id fails the cast with a ClassCastException.
    if (BrIds.resource == variableId) {
      setResource((Resource) variable);
    }
    else {
      // Returning false tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setResource(@Nullable Resource Resource) {
    this.resource = Resource;
    synchronized(this) {
      // OR-ing keeps a pending full rebind (0x8) if one is already set.
      dirtyFlags |= 0x4L;
    }
    // Observers of this binding's resource property are told of the change before the views
    // update.
    notifyPropertyChanged(BrIds.resource);
    // The views change only when the scheduled pass runs executeBindings, not inside this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setResource that arrives during this
      // pass sets its bit again and gets its own pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, so both calls below see the same value even if setResource runs meanwhile.
    Resource resource = this.resource;
    // resource changed (0x4) or full rebind requested (0x8)
    if ((dirtyFlags & 0xcL) != 0) {
      // Worked case: after only setResource, the flags are 0x4, and 0x4 & 0xc is 0x4, so this
      // block runs. The helper receives SUCCESS as the status to test the resource against.
      BindingUtils.setVisibilityForStatus(this.scrollView, Status2.SUCCESS, resource);
      this.layoutStates.setState(resource);
    }
    // Runs outside the if, so the child's own pending changes are flushed on every pass, even when
    // this binding had nothing new to push.
    ViewDataBinding.executeBindingsOn(this.layoutStates);
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
