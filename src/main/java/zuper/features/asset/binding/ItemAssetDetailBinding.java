/*
 * Base binding for one asset detail row. It keeps the created-by view and the label, value,
 * subtitle and detail text views, plus the AssetDetail model that a subclass assigns in setModel.
 */
package zuper.features.asset.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.common.CreatedByView;
import zuper.libraries.data.asset.AssetDetail;

public abstract class ItemAssetDetailBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass can read it while binding.
   */
  protected AssetDetail model;

  public final CreatedByView createdBy;

  public final TextView label;

  public final TextView value;

  public final TextView subtitle;

  public final TextView detail;

  protected ItemAssetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CreatedByView createdBy, TextView label, TextView value, TextView subtitle,
      TextView subtitle2, TextView detail, TextView testdetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdBy = createdBy;
    this.label = label;
    this.value = value;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  public abstract void setModel(AssetDetail model);

  /**
   * Returns null until the subclass's setModel has run.
   */
  public AssetDetail getModel() {
    return model;
  }
}
