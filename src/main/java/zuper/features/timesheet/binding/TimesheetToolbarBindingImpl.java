/*
 * Builds the toolbar binding from an inflated tree: three slots, with the root at 0 and the
 * toolbar and frame layout at 1 and 2 by id. The private constructor passes slot 2 and then slot 1
 * to the parent, matching its frame-then-toolbar order. No variables exist, so each bind pass only
 * clears the dirty flag.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.timesheet.ViewIds;

public class TimesheetToolbarBindingImpl extends TimesheetToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdToIndex;
  static {
    includedLayouts = null;
    // Slot numbers must match the casts below: the toolbar at 1 and the frame layout at 2.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(ViewIds.toolbar, 1);
    viewIdToIndex.put(ViewIds.frameLayout, 2);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  public TimesheetToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
  }
  private TimesheetToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in reverse because the parent takes the frame layout before the toolbar.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (MaterialToolbar) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // The root's mapping tag is cleared, and setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit ever set; any non-zero value counts as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id, stores nothing and always returns true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only zeroes the flag, so hasPendingBindings reports false until the next
    // invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
