/*
 * Binds a Resource to the asset detail screen. The constructor maps the layout's views into slots,
 * and setModel records the change in a dirty bit and requests a rebind. executeBindings then
 * pushes the model into the included states layout and sets the recycler view's visibility for the
 * SUCCESS status. The included states binding is invalidated, queried and executed along with this
 * one.
 */
package zuper.features.asset.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.asset.BindingIds;
import zuper.features.asset.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class AssetDetailBindingImpl extends AssetDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Slot 1, the frame layout, hosts the included layout_states, whose binding fills slot 3 and
    // is cast to ScreenStateBinding in the constructor.
    sIncludes.setIncludes(1, new String[] {"layout_states"}, new int[] {3}, new int[] {CoreLayoutIds.layout_states});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.TOOLBAR, 4);
  }

  private final CoordinatorLayout coordinator;

  private final FrameLayout frameLayout;

  private long mDirtyFlags = -1L;

  public AssetDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AssetDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ScreenStateBinding) bindings[3], (RecyclerView) bindings[2], (MaterialToolbar) bindings[4]
        );
    this.setContainedBinding(states);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x6 mask checked in executeBindings, so the next pass rebinds the
        // model, which may still be null.
        mDirtyFlags = 0x4L;
    }
    states.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (states.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setModel(Resource model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.RESOURCE);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setModel that arrives during binding sets a
      // fresh bit for another pass instead of being lost.
      mDirtyFlags = 0;
    }
    Resource model = this.model;
    // Example: setModel leaves 0x2, and 0x2 & 0x6 is nonzero, so both the states layout and the
    // list visibility update.
    if ((dirtyFlags & 0x6L) != 0) {
      states.setState(model);
      BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, model);
    }
    // Sits outside the mask check so that the included binding flushes its own pending changes on
    // every pass.
    ViewDataBinding.executeBindingsOn(states);
  }
}
