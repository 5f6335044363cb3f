/*
 * Binding for a list row layout with no variables. The constructor maps five views into slots and
 * hands them to ItemRowBindingBase. The dirty flag only records whether a rebind was requested,
 * and executeBindings has no views to update.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemRowBinding extends ItemRowBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
      // Slot numbers must match the casts in the private constructor: title 1, subtitle 2, icon 3,
      // divider 4. Slot 0 is the root ConstraintLayout.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.title, 1);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.subtitle, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.icon, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.divider, 4);
    }
  private long mDirtyFlags = -1;
  private final ConstraintLayout mboundView0;
  public ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clearing the flag is the entire pass, and it makes hasPendingBindings return false
        // afterwards.
        mDirtyFlags = 0;
    }
    
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
  public void invalidateAll(){
    synchronized (this) {
      // 1 is the only bit this binding uses.
      mDirtyFlags = 1l;
    }
    requestRebind();
  }
  private ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base order divider, icon, title, subtitle, which is why the slots come
    // as 4, 3, 1, 2.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pass pending right after construction.
    invalidateAll();
  }
}
