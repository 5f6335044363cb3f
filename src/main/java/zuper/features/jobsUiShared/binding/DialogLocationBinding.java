/*
 * Binds the location dialog layout, which has no bound variables. The constructor maps the view
 * tree into four slots: root 0, content layout 1, title 2 and animation view 3. It passes slots 3,
 * 1 and 2 to AnimatedLayoutBindingBase as the animation view, container and message. Invalidating
 * sets the dirty flag, and executing bindings clears it.
 */
package zuper.features.jobsUiShared.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import zuper.features.jobsUiShared.ViewIds;

public class DialogLocationBinding extends AnimatedLayoutBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.content_layout, 1);
    sViewsWithIds.put(ViewIds.title, 2);
    sViewsWithIds.put(ViewIds.animation_view, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // pending-rebind flags
  private long dirtyFlags = -1;

  public DialogLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 must be greater than the highest slot in sViewsWithIds, which is 3, or the
    // animation view would have no slot in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogLocationBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true
    // until executeBindings resets the flag to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
