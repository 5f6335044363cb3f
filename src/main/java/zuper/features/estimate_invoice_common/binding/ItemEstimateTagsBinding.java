/*
 * Wraps a single ChipGroup root with no bound values: the binding only tracks an invalidate bit,
 * and its binding pass clears that bit without touching any view.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public class ItemEstimateTagsBinding extends TagsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewIds = null;
  }

  public ItemEstimateTagsBinding(DataBindingComponent bindingComponent, View root) {
    // A one-slot array whose slot 0 is the root ChipGroup; there are no includes and no views
    // mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is all a pass does, so hasPendingBindings reports false afterwards.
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

  private ItemEstimateTagsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the local field count; no observable fields are bound here.
    super(bindingComponent, root, 0
        , (ChipGroup) bindings[0]
        );
    this.chipGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
