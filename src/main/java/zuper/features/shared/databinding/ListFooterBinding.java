/*
 * Binding for a layout whose root includes item_lookup_footer. It has no variables of its own, so
 * its work is to map views, register the included binding and pass rebinds down to it.
 * executeBindings clears its flag and then runs the child's pending work. hasPendingBindings and
 * invalidateAll also consult or reset that child.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ListFooterBinding extends ListFooterBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
        static {
      sIncludes =  new ViewDataBinding.IncludedLayouts(5);
      // Slot 0, the root, includes item_lookup_footer, and that binding is placed in slot 1 of
      // five.
      sIncludes.setIncludes(0, new String[]{"item_lookup_footer"}, new int[]{1}, new int[]{zuper.features.shared.LayoutIds.item_lookup_footer});
      sViewsWithIds = new SparseIntArray();
      // The title, subtitle and label text views go to slots 2, 3 and 4.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupTitle, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupSubtitle, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.lookupLabel, 4);
    }
  private long mDirtyFlags = -1;
  private final ConstraintLayout mboundView0;
  public ListFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
    // The child is flushed on every pass, so its changes land together with this binding's.
    ViewDataBinding.executeBindingsOn(footer);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts here, so anyone waiting on this binding also
    // waits for the child.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

    @Override
  public void invalidateAll(){
    synchronized (this) {
      // 0x2 is the only bit this binding uses; any nonzero value means a pass is due.
      mDirtyFlags = 2l;
    }
    // Resets the child as well, so a full invalidation reaches the included views.
    footer.invalidateAll();
    requestRebind();
  }
  private ListFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The label, subtitle and title come from slots 4, 3 and 2, matching the lookup ids registered
    // above.
    super(bindingComponent, root, 1
        , (zuper.features.shared.databinding.DialogButtonsBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Makes the included binding a child of this one, so lifecycle owner changes reach it.
    this.setContainedBinding(this.footer);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
