/*
 * Locates the toolbar layout's four views and its root CoordinatorLayout with mapBindings, and
 * passes the four views to NearbyToolbarBinding. No data is bound. The dirty flag only records
 * whether invalidateAll has run since the last pass, and each pass simply clears it.
 */
package zuper.features.nearby.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.features.nearby.NearbyViewIds;

public class NearbyToolbarBindingImpl extends NearbyToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 1 to 4, and the root takes slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(NearbyViewIds.toolbar, 1);
    sViewsWithIds.put(NearbyViewIds.content_layout, 2);
    sViewsWithIds.put(NearbyViewIds.loading_animation, 3);
    sViewsWithIds.put(NearbyViewIds.pager, 4);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  @Override
  protected void executeBindings() {
    // With nothing to write, a pass only resets the flag under the lock it shares with the other
    // flag methods.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass, because the flag starts at -1 and invalidateAll
    // then sets it to 1.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = -1;

  public NearbyToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // 5 covers slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NearbyToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order matches the superclass parameters: slot 3 is the animation, 2 the content
    // layout, 1 the toolbar and 4 the pager. A wrong view type under an id makes the cast throw.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (zuper.features.shared.common.WrapContentViewPager) bindings[4]
        );
    // The root CoordinatorLayout fills slot 0 and has no superclass parameter.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to the root view so it can be found from that view.
    setRootTag(root);
    // Leaves one pending pass, so hasPendingBindings reports true until it runs.
    invalidateAll();
  }
}
