/*
 * Implements the tabs binding by mapping the root LinearLayout and four ids into a five-slot array
 * and passing them to the parent. With no variables, its dirty flag only records whether the first
 * binding pass has run.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import zuper.features.settings.IdResources;

public class SettingsTabsBindingImpl extends SettingsTabsBinding  {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.appBarLayout, 1);
    viewIdMap.put(IdResources.toolbar, 2);
    viewIdMap.put(IdResources.tabLayout, 3);
    viewIdMap.put(IdResources.viewPager, 4);
  }
  /**
   * All bits are set at construction, so a pass counts as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public SettingsTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private SettingsTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order differs from slot order: tabLayout from slot 3 is the second view argument, and
    // toolbar from slot 2 comes third.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single bit 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
