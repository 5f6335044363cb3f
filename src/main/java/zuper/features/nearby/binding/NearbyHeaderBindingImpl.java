/*
 * Locates the header's three text views and its root LinearLayout with mapBindings and passes the
 * text views to NearbyHeaderBinding. It binds no data. The dirty flag only marks whether
 * invalidateAll has run since the last pass, and the pass itself just clears the flag.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.features.nearby.NearbyViewIds;

public class NearbyHeaderBindingImpl extends NearbyHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 1 to 3 and the root takes slot 0, so 4 entries are needed.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(NearbyViewIds.filter_indicator, 1);
    sViewsWithIds.put(NearbyViewIds.last_updated_text, 2);
    sViewsWithIds.put(NearbyViewIds.loading_indicator, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only clears the flag, under the shared lock.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass, since the flag starts at -1 and invalidateAll
    // sets it to 1.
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

  public NearbyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // 4 covers slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NearbyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass parameters: slot 3 is the loading indicator, slot 2 the
    // last-updated text and slot 1 the filter indicator.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root is kept here because no superclass parameter takes it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pending pass, so the first frame runs executeBindings once.
    invalidateAll();
  }
}
