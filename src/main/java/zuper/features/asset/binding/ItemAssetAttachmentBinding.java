/*
 * Base binding for an asset attachment card. It exposes the card, thumbnail, title and created-by
 * views and holds the AssetAttachment model that a subclass's setModel assigns.
 */
package zuper.features.asset.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.asset.AssetAttachment;

public abstract class ItemAssetAttachmentBinding extends ViewDataBinding {
  protected AssetAttachment model;

  public final MaterialCardView card;

  public final ImageView thumbnail;

  public final TextView title;

  public final CreatedByView createdBy;

  protected ItemAssetAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ImageView thumbnail, TextView title, CreatedByView createdBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.thumbnail = thumbnail;
    this.title = title;
    this.createdBy = createdBy;
  }

  public abstract void setModel(AssetAttachment model);

  /**
   * Returns the last model set, and null before the first setModel call.
   */
  public AssetAttachment getModel() {
    return model;
  }
}
