/*
 * Binding for a layout whose root includes item_lookup_footer, with no variables of its own. It
 * maps five slots, registers the included binding as a child and forwards every pass and
 * invalidation to it. Its own flag only says that a pass was requested.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LookupFooterBinding extends LookupFooterBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
        static {
      sIncludes =  new ViewDataBinding.IncludedLayouts(5);
      // The root in slot 0 includes item_lookup_footer, whose binding is stored in slot 1.
      sIncludes.setIncludes(0, new String[]{"item_lookup_footer"}, new int[]{1}, new int[]{zuper.features.shared.LayoutIds.item_lookup_footer});
      sViewsWithIds = new SparseIntArray();
      // Slots 2 to 4 take the lookup title, subtitle and label. Together with the root and the
      // include, that makes five.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupTitle, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupSubtitle, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupLabel, 4);
    }
  private long mDirtyFlags = -1;
  private final ConstraintLayout mboundView0;
  public LookupFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings right after clearing this binding's flag, in the same
    // pass.
    ViewDataBinding.executeBindingsOn(footer);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child's pending work keeps this binding reporting pending, even when its own flag is 0.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

    @Override
  public void invalidateAll(){
    synchronized (this) {
      // The single bit in use; any nonzero value is enough to make hasPendingBindings true.
      mDirtyFlags = 2l;
    }
    // Without this, a full invalidation would leave the included views stale.
    footer.invalidateAll();
    requestRebind();
  }
  private LookupFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order is footer, label, subtitle, title, so the casts read slots 1, 4, 3 and 2.
    super(bindingComponent, root, 1
        , (zuper.features.shared.databinding.DialogButtonsBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Registers the included binding as a child so lifecycle owner changes set here reach it.
    this.setContainedBinding(this.footer);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
