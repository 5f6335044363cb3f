/*
 * Builds the card binding from an inflated view tree and tracks whether a bind pass is due. The
 * public constructor walks the tree once into a six-slot array, with the root at slot 0 and the
 * id-mapped views in the slots given by viewIdToIndex. The private constructor then casts those
 * slots into the parent's parameters. Because no variables exist, a bind pass only clears the
 * dirty flag.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.timesheet.ViewIds;

public class TimesheetCardBindingImpl extends TimesheetCardBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdToIndex;
  static {
    includedLayouts = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so these start at
    // 1, and each number must match the index cast in the private constructor.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(ViewIds.cardView, 1);
    viewIdToIndex.put(ViewIds.secondaryLabel, 2);
    viewIdToIndex.put(ViewIds.secondaryText, 3);
    viewIdToIndex.put(ViewIds.primaryLabel, 4);
    viewIdToIndex.put(ViewIds.primaryText, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public TimesheetCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots is one for the root plus the five id-mapped views; no included layouts exist, so
    // includedLayouts stays null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
  }
  private TimesheetCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, and onFieldChange accordingly always
    // reports no change.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared once the view is held; setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag ever set here; hasPendingBindings treats any non-zero value as
      // pending.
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

  /**
   * Any variable id is accepted and nothing is stored; the method always returns true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
