/*
 * Drives the add-estimate-item form from two inputs: setLoading toggles the visibility of four
 * input layouts, and setResource drives the content container's visibility and the included
 * screen-state view. Each setter records a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears the bits in one step and updates only the view
 * groups whose bit, or the invalidate-all bit, is set. The included screen-state binding is
 * registered as a child, so it is invalidated, polled for pending work and executed together with
 * this one.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class ActivityAddEstimateItemBindingImpl extends ActivityAddEstimateItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewIds;

  private final CoordinatorLayout mboundView0;

  private final FrameLayout mboundView1;

  /**
   * Bit 0x2 marks loading, 0x4 marks resource and 0x8 marks invalidate-all; the constructor's
   * invalidateAll replaces this initial -1L with 0x8, which both masks in executeBindings include.
   */
  private long mDirtyFlags = -1L;

  static {
    // One include: layout_states sits inside the view at slot 1 of the 23-slot array, and its
    // binding fills slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(
        1,
        new String[] {"layout_states"},
        new int[] {7},
        new int[] {CoreLayoutIds.layout_states});
    // Views found by their view ids fill slots 8 to 22.
    sViewIds = new SparseIntArray();
    sViewIds.put(ViewIds.toolbar, 8);
    sViewIds.put(ViewIds.productName, 9);
    sViewIds.put(ViewIds.productLabel, 10);
    sViewIds.put(ViewIds.productThumbnailCard, 11);
    sViewIds.put(ViewIds.priceLayout, 12);
    sViewIds.put(ViewIds.priceInput, 13);
    sViewIds.put(ViewIds.taxLayout, 14);
    sViewIds.put(ViewIds.categoryDropdown, 15);
    sViewIds.put(ViewIds.discountInput, 16);
    sViewIds.put(ViewIds.quantityInput, 17);
    sViewIds.put(ViewIds.nameInput, 18);
    sViewIds.put(ViewIds.descriptionInput, 19);
    sViewIds.put(ViewIds.actionBarrier, 20);
    sViewIds.put(ViewIds.subtitleText, 21);
    sViewIds.put(ViewIds.saveButton, 22);
  }

  public ActivityAddEstimateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root once and returns the 23 mapped views, indexed as sIncludes and
    // sViewIds describe, for the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewIds));
  }

  @Override
  public void setLoading(boolean loading) {
    this.mLoading = loading;
    // The lock pairs with executeBindings, which reads and clears the flags under the same
    // monitor, so a bit set here is either seen by the current pass or kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Reports BR.loading to property-change listeners; requestRebind then schedules a binding pass
    // instead of running it now.
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public void setResource(Resource resource) {
    this.mResource = resource;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.resource);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x8 alone satisfies both masks in executeBindings.
      mDirtyFlags = 0x8L;
    }
    // Cascades to the included binding so its views are rebuilt on the same pass.
    screenState.invalidateAll();

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter called during this pass sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals so every branch of this pass uses the same values.
    boolean loading = mLoading;
    Resource resource = mResource;

    // loading changed or everything invalidated
    if ((dirtyFlags & 0xaL) != 0) {
      // The same flag is applied to all four layouts; priceLayout and taxLayout are not touched
      // here.
      BindingUtils.setVisibleOrGone(this.nameLayout, loading);
      BindingUtils.setVisibleOrGone(this.quantityLayout, loading);
      BindingUtils.setVisibleOrGone(this.discountLayout, loading);
      BindingUtils.setVisibleOrGone(this.descriptionLayout, loading);
    }
    // resource changed or everything invalidated
    if ((dirtyFlags & 0xcL) != 0) {
      // The decision compares against Status2.SUCCESS using the current resource, which is null
      // until setResource is first called.
      BindingUtils.setVisibilityForStatus(this.contentContainer, Status2.SUCCESS, resource);
      this.screenState.setState(resource);
    }
    // Runs outside both branches so the child's own pending changes, including those set by
    // setState just above, are applied on every pass.
    ViewDataBinding.executeBindingsOn(screenState);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding has dirty bits or the included screen-state binding
    // does.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (screenState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private ActivityAddEstimateItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count and casts each slot to the type its parameter expects;
    // slot numbers must agree with sIncludes and sViewIds, and slots 2 to 6 hold the tagged views
    // that carry bindings.
    super(bindingComponent, root, 1
        , (Barrier) bindings[20]
        , (MaterialButton) bindings[22]
        , (MaterialCardView) bindings[11]
        , (AutoCompleteTextView) bindings[15]
        , (TextInputEditText) bindings[18]
        , (TextInputEditText) bindings[17]
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[16]
        , (TextInputEditText) bindings[19]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[14]
        , (TextInputLayout) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (ScreenStateBinding) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[21]
        , (MaterialToolbar) bindings[8]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.nameLayout.setTag(null);
    this.quantityLayout.setTag(null);
    this.discountLayout.setTag(null);
    this.descriptionLayout.setTag(null);
    this.contentContainer.setTag(null);
    // Registers screenState as a child binding of this one.
    setContainedBinding(screenState);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on root so it can be looked up from the view later.
    setRootTag(root);
    // Sets the invalidate-all bit and requests the first binding pass.
    invalidateAll();
  }
}
