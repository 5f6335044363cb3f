/*
 * Binds the start-location row of the job route timeline, which has no bound variables.
 * mapBindings fills five slots: root ConstraintLayout 0, timeline 1, card 2, location title 3 and
 * location subtitle 4. The constructor passes card, title, subtitle and timeline to the base class
 * in that order. Rebind state is a single dirty flag, guarded by synchronizing on this.
 */
package zuper.features.jobsUiShared.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.card.MaterialCardView;

import zuper.features.jobsUiShared.ViewIds;

public class ItemJobRouteStartLocationBinding extends ItemJobRouteStartLocationBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.timeline, 1);
    sViewsWithIds.put(ViewIds.card, 2);
    sViewsWithIds.put(ViewIds.location_title, 3);
    sViewsWithIds.put(ViewIds.location_subtitle, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // pending-rebind flags
  private long dirtyFlags = -1;

  public ItemJobRouteStartLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover index 0 and the four id-mapped views, the highest at index 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemJobRouteStartLocationBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TimelineView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view, after the inner layout's own tag has been
    // cleared.
    setRootTag(root);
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
        // Any nonzero value here makes hasPendingBindings return true, and executeBindings resets
        // it to 0.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
