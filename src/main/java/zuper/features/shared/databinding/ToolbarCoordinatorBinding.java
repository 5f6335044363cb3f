/*
 * Binding for a toolbar layout inside a CoordinatorLayout root, with no variables. It maps five
 * views, passes them to ToolbarBindingBase and tracks only whether a pass was requested.
 * executeBindings clears that flag and updates no views.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarCoordinatorBinding extends ToolbarBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
      // Slots 1 to 4 are the toolbar, the buttons container, the title and the button. Slot 0 is
      // the root CoordinatorLayout.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolbar, 1);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.buttons, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolbarTitle, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.button, 4);
    }
  private long mDirtyFlags = -1;
  /**
   * The root view. It is kept only so its tag can be cleared in the constructor.
   */
  private final CoordinatorLayout mboundView0;
  public ToolbarCoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clearing the flag is the entire pass.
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
  private ToolbarCoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order button, buttons, title, toolbar takes slots 4, 2, 3 and 1.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pass pending from construction.
    invalidateAll();
  }
}
