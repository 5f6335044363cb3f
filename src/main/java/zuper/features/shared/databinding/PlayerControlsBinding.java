/*
 * Binding for a player controls layout with no variables. It maps six views, passes them to
 * ConstraintBaseBinding and tracks only whether a rebind was requested. executeBindings resets
 * that flag without touching any view.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class PlayerControlsBinding extends ConstraintBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
      // Slots 1 to 5 come from these ids, and slot 0 is the root ConstraintLayout, hence six slots
      // in mapBindings.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.controlsLayout, 1);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.progressLayout, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.secondaryButton, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.primaryButton, 4);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.timeText, 5);
    }
  private long mDirtyFlags = -1;
  public PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        // The only work of a pass is clearing the flag, which lets hasPendingBindings return
        // false.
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
      // 1 is the only bit in use.
      mDirtyFlags = 1l;
    }
    requestRebind();
  }
  private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two image buttons come first as slots 4 and 3, then the layouts in slots 0, 1 and 2,
    // then the time text in slot 5. This order must match the ConstraintBaseBinding constructor.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[5]
        );
    // Clears the tag on outer after mapping, then records this binding on the root view.
    this.outer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
