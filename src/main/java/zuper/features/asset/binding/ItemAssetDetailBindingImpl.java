/*
 * Binds an AssetDetail to a detail row. The only view it updates is value, whose active status
 * BindingAdapters.setActiveStatus sets from model.isActive(). Dirty bits use two flags, 0x1 for a
 * new model and 0x2 for a full invalidation, and executeBindings applies the change when either
 * bit is set.
 */
package zuper.features.asset.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.asset.BindingIds;
import zuper.features.asset.ViewIds;
import zuper.features.shared.bindings.BindingAdapters;
import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.asset.AssetDetail;

public class ItemAssetDetailBindingImpl extends ItemAssetDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Seven views are found by id and placed in slots 2 to 8, while the container and the value
    // text take slots 0 and 1.
    sViewsWithIds.put(ViewIds.LABEL, 2);
    sViewsWithIds.put(ViewIds.BARRIER, 3);
    sViewsWithIds.put(ViewIds.SUBTITLE2, 4);
    sViewsWithIds.put(ViewIds.SUBTITLE, 5);
    sViewsWithIds.put(ViewIds.TESTDETAIL, 6);
    sViewsWithIds.put(ViewIds.DETAIL, 7);
    sViewsWithIds.put(ViewIds.DETAIL_CREATED_BY, 8);
  }

  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public ItemAssetDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemAssetDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: slot 1 becomes value and slot 2 becomes label,
    // matching the sViewsWithIds entries above.
    super(bindingComponent, root, 0, (Barrier) bindings[3], (CreatedByView) bindings[8]
        , (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]
        , (TextView) bindings[7], (TextView) bindings[6]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.value.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void setModel(AssetDetail model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.ASSET_DETAIL);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a model set during binding raises a new bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    AssetDetail model = this.model;
    boolean modelIsActive = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model counts as inactive. Example: a model whose isActive() is true, set through
      // setModel, leaves flags at 0x1, passes the 0x3 mask and leads to setActiveStatus(value,
      // true).
      modelIsActive = model != null ? model.isActive() : false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setActiveStatus(this.value, modelIsActive);
    }
  }
}
