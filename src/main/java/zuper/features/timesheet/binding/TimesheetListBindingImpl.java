/*
 * Connects the timesheet list layout to one Resource value and forwards it to the included state
 * layout and the list. Construction fills six slots: root at 0, content layout at 1, recycler at
 * 2, the state layout's binding at 3, and toolbar and add button at 4 and 5 by id. setResource
 * sets bit 0x2 and invalidateAll sets 0x4, and each schedules a pass. executeBindings takes and
 * clears the bits, calls setState and the visibility helper when either bit is set, and always
 * flushes the child binding afterwards.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.timesheet.BrIds;
import zuper.features.timesheet.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class TimesheetListBindingImpl extends TimesheetListBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdToIndex;
  static {
    // Holds one entry per binding slot; only slot 1 receives include data.
    includedLayouts = new ViewDataBinding.IncludedLayouts(
        6);
    // The include sits inside the content layout (slot 1), not the root, and its binding is stored
    // in slot 3.
    includedLayouts.setIncludes(
        1, new String[] {"layout_states"},
        new int[] {3},
        new int[] {zuper.libraries.core.R.layout.layout_states});
    // Only two views are found by id; slots 0 to 3 come from layout tags or from the include.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(ViewIds.toolbar, 4);
    viewIdToIndex.put(ViewIds.addButton, 5);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final ConstraintLayout contentLayout;

  public TimesheetListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
  }
  private TimesheetListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameter order is add button, state binding, recycler, toolbar, so the slots
    // are cast as 5, 3, 2, 4.
    super(bindingComponent, root, 1
        , (FloatingActionButton) bindings[5]
        , (ScreenStateBinding) bindings[3]
        , (RecyclerView) bindings[2]
        , (MaterialToolbar) bindings[4]
        );
    // The child's rebind requests now go through this binding, and executeBindings flushes the
    // child at the end of each pass.
    setContainedBinding(this.layoutStates);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // The root, the content layout and the recycler carry mapping tags, which are cleared once the
    // views are held.
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Worked case: 0x4 & 0x6 is 0x4, so the pass after construction pushes the resource even if
      // setResource was never called. In that case the field is still null, and null is what both
      // calls receive.
      dirtyFlags = 0x4L;
    }
    // The child is marked dirty so the flush at the end of executeBindings has work for it.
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
    // Checked after the lock is released; a pending child makes the whole screen pending.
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
      // False tells the caller that no variable with that id exists here.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setResource(@Nullable Resource Resource) {
    this.resource = Resource;
    synchronized(this) {
      // OR-ing keeps a pending full rebind (0x4) intact.
      dirtyFlags |= 0x2L;
    }
    // Observers of the resource property are told of the change before the views update.
    notifyPropertyChanged(BrIds.resource);
    // The views change only when the scheduled pass runs.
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
      // The flags are copied and cleared under the lock, so an update arriving mid-pass sets its
      // bit again and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, so both calls see the same value.
    Resource resource = this.resource;
    // resource changed (0x2) or full rebind requested (0x4)
    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutStates.setState(resource);
      // The helper receives SUCCESS as the status to test the resource against.
      BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, resource);
    }
    // Runs on every pass, even when neither bit was set, so the child's own pending work is not
    // left behind.
    ViewDataBinding.executeBindingsOn(this.layoutStates);
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
