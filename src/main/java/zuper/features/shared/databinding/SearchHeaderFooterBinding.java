/*
 * Binding for a search header footer whose root includes item_lookup_footer. It has no variables,
 * so each pass only clears its flag and flushes the included binding. Pending checks and
 * invalidation are forwarded to that child so the two stay in step.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SearchHeaderFooterBinding extends SearchHeaderFooterBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
        static {
      sIncludes =  new ViewDataBinding.IncludedLayouts(5);
      // The include sits under the root in slot 0, and its binding is placed in slot 1 of five.
      sIncludes.setIncludes(0, new String[]{"item_lookup_footer"}, new int[]{1}, new int[]{zuper.features.shared.LayoutIds.item_lookup_footer});
      sViewsWithIds = new SparseIntArray();
      // The lookup title, subtitle and label text views take slots 2, 3 and 4.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupTitle, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupSubtitle, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupLabel, 4);
    }
  private long mDirtyFlags = -1;
  private final ConstraintLayout mboundView0;
  public SearchHeaderFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
    // Flushing the child here makes its pending changes appear in the same pass as this binding's.
    ViewDataBinding.executeBindingsOn(footer);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This returns true while only the child has work, even though this binding's own flag is 0.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

    @Override
  public void invalidateAll(){
    synchronized (this) {
      // 0x2 is the single flag; any nonzero value means a pass is due.
      mDirtyFlags = 2l;
    }
    // Propagates the invalidation, so the included views are rebound as well.
    footer.invalidateAll();
    requestRebind();
  }
  private SearchHeaderFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base order footer, label, subtitle, title: slots 1, 4, 3, 2.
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
