/*
 * Binds an AssetAttachment to an attachment card; the only view it updates is the title, which
 * gets the attachment's file name. setModel and invalidateAll mark dirty bits and request a
 * rebind. executeBindings later reads and clears those bits under the lock and updates the title
 * when either bit is set.
 */
package zuper.features.asset.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.asset.BindingIds;
import zuper.features.asset.ViewIds;
import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.asset.AssetAttachment;

public class ItemAssetAttachmentBindingImpl extends ItemAssetAttachmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The thumbnail and created-by views are found by id and placed in slots 2 and 3, while the
    // card and the title take slots 0 and 1.
    sViewsWithIds.put(ViewIds.THUMBNAIL, 2);
    sViewsWithIds.put(ViewIds.ATTACHMENT_CREATED_BY, 3);
  }

  private long mDirtyFlags = -1L;

  public ItemAssetAttachmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAssetAttachmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]
        , (CreatedByView) bindings[3]);
    this.card.setTag(null);
    this.title.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 asks for a full rebind and is distinct from the 0x1 that setModel sets; both
        // fall within the 0x3 mask that executeBindings checks.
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
  public void setModel(AssetAttachment model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.ATTACHMENT);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a model set during binding raise a new bit for the next pass.
      mDirtyFlags = 0;
    }
    AssetAttachment model = this.model;
    java.lang.String modelFileName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model gives a null file name, so the title is cleared rather than the call
      // throwing. Example: setModel leaves flags at 0x1, which passes the 0x3 mask, and the title
      // shows getFileName().
      modelFileName = model != null ? model.getFileName() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, modelFileName);
    }
  }
}
