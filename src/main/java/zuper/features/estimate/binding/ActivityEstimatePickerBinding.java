/*
 * Binds the estimate picker screen: a coordinator root, a frame that wraps an included
 * layout_states view and a recycler list, a toolbar and a floating action button. setResource
 * stores a Resource, marks bit 0x2 dirty and requests a rebind. executeBindings later reads the
 * resource once and pushes it both into the included ScreenStateBinding and into the list's
 * visibility, so the two stay in step. It then runs the included binding's own pending work.
 * Pending checks and full invalidation are forwarded to the included binding as well, so parent
 * and child refresh together.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate.ResourceIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ActivityEstimatePickerBinding extends ActivityEstimatePickerBindingBase {
  /**
   * Six slots: root 0, frame 1, list 2, included state layout 3, toolbar 4, action button 5.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray viewIdMap;

  static {
    // The include sits inside the frame at slot 1; its binding is built from the core
    // layout_states layout and lands in slot 3.
    includes.setIncludes(1, new String[] { "layout_states" }, new int[] { 3 }, new int[] { CoreLayoutIds.layout_states });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ResourceIds.toolbar, 4);
    viewIdMap.put(ResourceIds.fab, 5);
  }

  private final CoordinatorLayout root;

  private final FrameLayout frameLayout;

  /**
   * Bit 0x2 means a new resource and 0x4 a full invalidation; -1 keeps the binding pending until
   * the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  public ActivityEstimatePickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  @Override
  public void setResource(Resource value) {
    this.resource = value;
    synchronized(this) {
      // OR-ing keeps any other pending bit, so a full invalidation that is still queued is not
      // lost.
      dirtyFlags |= 0x2L;
    }
    // Observers of the resource property are notified first; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BindingVariables.resource);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setResource that arrives mid-pass sets fresh bits
      // and triggers another pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Resource resource = this.resource;

    // The 0x6 mask covers both a new resource and full invalidation; after only setResource the
    // flags are 0x2, and 0x2 & 0x6 = 0x2, so the block runs.
    if ((dirtyFlags & 0x6L) != 0) {
      stateBinding.setState(resource);
      BindingUtils.setVisibilityForStatus(recyclerView, Status2.SUCCESS, resource);
    }
    // Runs the included binding after its state was set above, even when no bit matched, since it
    // may hold pending work of its own.
    executeBindingsOn(this.stateBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // The screen still counts as pending while the included layout has work left.
    if(stateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces the other bits; 4 alone matches the 0x6 mask, so
      // every bound value is rewritten.
      dirtyFlags = 4;
    }
    stateBinding.invalidateAll();
    requestRebind();
  }

  private ActivityEstimatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (FloatingActionButton) bindings[5], (ScreenStateBinding) bindings[3], (RecyclerView) bindings[2], (MaterialToolbar) bindings[4]);
    // Registers the included binding as a child of this one, so its rebinds are driven through
    // this binding.
    setContainedBinding(this.stateBinding);
    this.root = (CoordinatorLayout) bindings[0];
    this.root.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    // Clears the binding tags by which the frame and list were found during mapping.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
