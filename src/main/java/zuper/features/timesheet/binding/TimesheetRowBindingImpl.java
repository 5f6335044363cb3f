/*
 * Builds the row binding from an inflated tree: four slots, with the root at 0 and the icon,
 * subtitle and title at 1 to 3 by id. The private constructor hands these to the parent in its
 * icon, title, subtitle order. No variables exist, so a bind pass only clears the dirty flag.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.timesheet.ViewIds;

public class TimesheetRowBindingImpl extends TimesheetRowBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdToIndex;
  static {
    includedLayouts = null;
    // Slot numbers must match the private constructor's casts; for example, title at 3 is read
    // back as bindings[3].
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(ViewIds.icon, 1);
    viewIdToIndex.put(ViewIds.subtitle, 2);
    viewIdToIndex.put(ViewIds.title, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public TimesheetRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
  }
  private TimesheetRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Cast order is 1, 3, 2 because the parent takes the title before the subtitle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // The pass only zeroes the flag, since no view depends on a variable.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
