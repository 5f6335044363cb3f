/*
 * Binds a Resource to the estimate-invoice list screen. setResource records it, and the next
 * binding pass hands it to the included screen-state view and sets the RecyclerView's visibility
 * against Status2.SUCCESS. mDirtyFlags uses bit 0x2 for resource and 0x4 for invalidate-all, and a
 * pass acts when either bit is set. The included layout_states binding is a registered child that
 * is invalidated, polled and executed with this one.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ActivityEstimateInvoiceBinding extends AbstractActivityEstimateInvoiceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewIds;

  private final CoordinatorLayout mboundView0;

  private final FrameLayout mboundView11;

  private long mDirtyFlags = -1L;

  static {
    // Five slots: the layout_states include sits in the view at slot 1 and its binding fills slot
    // 3, while slot 4 is the toolbar, found by its view id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(
        1,
        new String[] {"layout_states"},
        new int[] {3},
        new int[] {CoreLayoutIds.layout_states});
    sViewIds = new SparseIntArray();
    sViewIds.put(ViewIds.toolbar, 4);
  }

  public ActivityEstimateInvoiceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
  }

  @Override
  public void setResource(Resource resource) {
    this.mResource = resource;
    synchronized(this) {
      // Example: flags of 0x2 after this call give 0x2 & 0x6 = 0x2 in executeBindings, so the
      // resource branch runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.resource);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone satisfies the 0x6 mask, so a full rebind reapplies the current resource even
      // when it is null.
      mDirtyFlags = 0x4L;
    }
    screenState.invalidateAll();

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps a concurrent setResource from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Resource resource = mResource;

    // resource changed or everything invalidated
    if ((dirtyFlags & 0x6L) != 0) {
      this.screenState.setState(resource);
      BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, resource);
    }
    // The child is executed on every pass, so its own pending changes apply even when this binding
    // had no dirty bits.
    ViewDataBinding.executeBindingsOn(screenState);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.screenState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private ActivityEstimateInvoiceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is the included screen-state binding, slot 2 the RecyclerView and slot 4 the toolbar.
    super(bindingComponent, root, 1
        , (ScreenStateBinding) bindings[3]
        , (RecyclerView) bindings[2]
        , (MaterialToolbar) bindings[4]
        );
    // Registers the include as a child before invalidateAll cascades to it.
    setContainedBinding(screenState);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (FrameLayout) bindings[1];
    this.mboundView11.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks everything dirty and queues the first pass.
    invalidateAll();
  }
}
