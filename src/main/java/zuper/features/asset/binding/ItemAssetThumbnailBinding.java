/*
 * Base binding exposing an image and the name, status and date text views, along with the
 * AssetPart model that a subclass assigns through setModel. ItemLineItemAssetDetailBindingImpl is
 * a subclass.
 */
package zuper.features.asset.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.asset.AssetPart;

public abstract class ItemAssetThumbnailBinding extends ViewDataBinding {
  protected AssetPart model;

  public final ImageView image;

  public final TextView name;

  public final TextView status;

  public final TextView date;

  protected ItemAssetThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name, TextView status, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.status = status;
    this.date = date;
  }

  public abstract void setModel(AssetPart model);

  /**
   * Null until setModel runs.
   */
  public AssetPart getModel() {
    return model;
  }
}
