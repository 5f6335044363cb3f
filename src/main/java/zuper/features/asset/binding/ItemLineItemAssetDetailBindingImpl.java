/*
 * Binds an AssetPart to a line item card by reading its product. The product image goes to image
 * through BindingUtils.loadImage, and the product name goes to the status text view. The class
 * extends ItemAssetThumbnailBinding and follows the same dirty-bit cycle as the other item
 * bindings, 0x1 for a new model and 0x2 for a full invalidation.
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
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.asset.AssetPart;
import zuper.libraries.data.asset.AssetProduct;

public class ItemLineItemAssetDetailBindingImpl extends ItemAssetThumbnailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The date and name views are found by id and placed in slots 3 and 4, while card, image and
    // status take slots 0, 1 and 2.
    sViewsWithIds.put(ViewIds.DATE, 3);
    sViewsWithIds.put(ViewIds.NAME, 4);
  }

  /**
   * Kept private here because the base class exposes no card field.
   */
  private final MaterialCardView card;

  private long mDirtyFlags = -1L;

  public ItemLineItemAssetDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLineItemAssetDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]
        , (TextView) bindings[3]);
    this.image.setTag(null);
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.status.setTag(null);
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
  public void setModel(AssetPart model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.LINE_ITEM);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setModel during binding trigger another pass.
      mDirtyFlags = 0;
    }
    AssetPart model = this.model;
    java.lang.String modelProductProductImage = null;
    java.lang.String modelProductProductName = null;
    AssetProduct modelProduct = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null part and a part with no product both leave name and image null, so both views are
      // cleared. Example: a part whose product has a name and an image passes the 0x3 mask after
      // setModel, and both values are read from that product.
      modelProduct = model != null ? model.getProduct() : null;
      if (modelProduct != null) {
        modelProductProductName = modelProduct.getProductName();
        modelProductProductImage = modelProduct.getProductImage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtils.loadImage(this.image, modelProductProductImage);
      TextViewBindingAdapter.setText(this.status, modelProductProductName);
    }
  }
}
