/*
 * Binding for a shared image viewer layout with no variables. It maps five views into slots and
 * hands them to PhotoViewerBase, which stores them. The dirty flag only records whether a pass was
 * requested, and executeBindings just clears it.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public class SharedImageViewerBinding extends PhotoViewerBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
      // Ids map to slots 1 to 4. Slot 0 is the root RelativeLayout, which is passed on as
      // container.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.photo, 1);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.controls, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.backButton, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.nextButton, 4);
    }
  private long mDirtyFlags = -1;
  public SharedImageViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        // There is nothing to evaluate, so clearing the flag ends the pass.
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
      // 1 is the only bit used; nonzero means a pass is due.
      mDirtyFlags = 1l;
    }
    requestRebind();
  }
  private SharedImageViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the base order photo, back, next, controls, container, which reads
    // them as 1, 3, 4, 2, 0.
    super(bindingComponent, root, 0
        , (PhotoView) bindings[1]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    // Clears the plain tag on the root container, then setRootTag records this binding on that
    // same view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
