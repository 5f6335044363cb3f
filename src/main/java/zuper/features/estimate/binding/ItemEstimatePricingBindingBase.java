/*
 * Base type exposing the pricing card's container and its title, value and total text views as
 * public final fields; the three label views passed to the constructor are not kept.
 * setEstimateDetail is abstract, so each layout variant decides how an EstimateDetail reaches
 * these views.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.estimate.EstimateDetail;

public abstract class ItemEstimatePricingBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleView;

  public final TextView valueView;

  public final TextView totalView;

  protected ItemEstimatePricingBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView titleView, TextView titleLabelView,
      TextView valueView, TextView valueLabelView, TextView totalView, TextView totalLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.valueView = valueView;
    this.totalView = totalView;
  }

  public abstract void setEstimateDetail(EstimateDetail estimateDetail);
}
