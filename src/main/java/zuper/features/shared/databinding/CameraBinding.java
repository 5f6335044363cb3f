/*
 * Binding for the camera layout with no bound variables. It maps the inflated tree into six slots,
 * hands the typed views to CameraBase and keeps one dirty flag. executeBindings only clears that
 * flag, and invalidateAll sets it and asks for a rebind.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public class CameraBinding extends CameraBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
   * ConstraintLayout read in the private constructor, which is why six slots are requested.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.camera, 1);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.timer, 2);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.captureButton, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.transferProgress, 4);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.videoAttachedIcon, 5);
    }
  /**
   * Starts nonzero; the constructor's invalidateAll then sets it to 1, and hasPendingBindings
   * stays true until executeBindings resets it.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout mboundView0;
  public CameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clearing the flag is the whole pass, because there are no expressions to evaluate.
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
      // Any nonzero value means a pass is due; 1 is the only bit used.
      mDirtyFlags = 1l;
    }
    requestRebind();
  }
  private CameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must agree with the id map above: camera 1, capture button 3, timer 2, transfer
    // progress 4, attached icon 5.
    super(bindingComponent, root, 0
        , (CameraView) bindings[1]
        , (ImageButton) bindings[3]
        , (Chronometer) bindings[2]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Leaves a pass pending from the start.
    invalidateAll();
  }
}
