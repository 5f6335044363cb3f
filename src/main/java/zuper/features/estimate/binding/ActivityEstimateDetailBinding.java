/*
 * Binds the estimate detail screen layout, a coordinator root holding an app bar, toolbar, tab
 * strip and view pager, to typed view references. The public constructor walks the inflated tree
 * once through mapBindings, using viewIdMap to drop each view into a five-slot array by id. It
 * then hands that array to the private constructor, which casts the slots and passes them to the
 * base class. The layout has no bound variables, so the dirty flag only records whether a rebind
 * was requested.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import zuper.features.estimate.ResourceIds;

public class ActivityEstimateDetailBinding extends ActivityEstimateDetailBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is always the root, so ids start
   * at 1.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ResourceIds.appBarLayout, 1);
    viewIdMap.put(ResourceIds.toolbar, 2);
    viewIdMap.put(ResourceIds.tabLayout, 3);
    viewIdMap.put(ResourceIds.viewPager, 4);
  }

  private final CoordinatorLayout root;

  /**
   * Starts with every bit set so a binding counts as pending until the constructor's invalidateAll
   * replaces it with 1.
   */
  private long dirtyFlags = -1;

  public ActivityEstimateDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view takes a bound value here, so running the bindings only clears the pending state.
      dirtyFlags = 0;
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private ActivityEstimateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TabLayout) bindings[3], (MaterialToolbar) bindings[2], (ViewPager) bindings[4]);
    this.root = (CoordinatorLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root view so later lookups from that view return this instance.
    setRootTag(root);
    // Schedules the first pass; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }
}
