/*
 * Concrete binding for the states layout, which keeps the included state layout and the
 * RecyclerView in step with one Resource. The root FrameLayout at slot 0 includes layout_states at
 * slot 2, the RecyclerView sits at slot 1 and the fab at slot 3. setResource sets dirty bit 0x2
 * and requests a rebind. executeBindings snapshots and clears the bits, updates both views from
 * the same value and always flushes the included binding.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.resource2.Resource;

public class JobDetailStatesBindingImpl extends JobDetailStatesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * 0x2 marks a new resource and 0x4 a full invalidation; -1 sets every bit at the start.
   */
  private long mDirtyFlags = -1;

  private final FrameLayout mboundView0;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include lives inside the root at slot 0, and its binding goes to slot 2 of the 4 slots
    // in all.
    sIncludes.setIncludes(0, new String[]{"layout_states"}, new int[]{2}, new int[]{zuper.libraries.core.CoreLayoutIds.layout_states});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.fab, 3);
  }

  public JobDetailStatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setResource(@Nullable Resource resource) {
    this.resource = resource;
    synchronized (this) {
      // The OR keeps a pending 0x4 from invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(zuper.features.job_detail.BindingIds.resource);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot is taken and cleared under the lock, so a later setResource queues its own
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final Resource resource = this.resource;
    // True after setResource (0x2) or after invalidateAll (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutStates.setState(resource);

        // The RecyclerView gets the same snapshot as the state layout, so the two cannot disagree
        // within one pass.
        zuper.libraries.core.ui.common.BindingUtils.setVisibilityForStatus(this.recyclerView, zuper.libraries.data.resource2.Status2.SUCCESS, resource);
    }
    // This runs whatever the flags are, so changes made only in the included binding still apply.
    ViewDataBinding.executeBindingsOn(layoutStates);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutStates.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment drops a pending 0x2, and 0x4 alone still updates everything.
      mDirtyFlags = 0x4L;
    }
    layoutStates.invalidateAll();
    requestRebind();
  }

  private JobDetailStatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. The RecyclerView at slot 1 is found by tag, while the fab at
    // slot 3 is found by id.
    super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (zuper.libraries.core.bindings.ScreenStateBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    setContainedBinding(this.layoutStates);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 0 and 1 were both found by tag, so both tags are cleared.
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which applies the current resource.
    invalidateAll();
  }
}
