/*
 * Base binding for the nearby job list item. It exposes nine item views as public final fields and
 * declares one bindable NearByJob variable. A subclass locates the views, passes them to the
 * constructor and implements setJob and the binding pass. The static bind methods attach a binding
 * to a view inflated from the item_nearby_job layout.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.nearby.NearbyLayouts;
import zuper.libraries.data.model.nearby.NearByJob;

public abstract class NearbyJobItemBinding extends ViewDataBinding {
  /**
   * The call and directions buttons are exposed so callers can attach click handlers; they are set
   * once and non-null.
   */
  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final ImageButton directionsButton;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * iconView, priceText and dateText are exposed as fields, but setJob's pass does not write them,
   * so callers fill them directly if needed.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView jobTitleText;

  /**
   * Holds the last value given to setJob, which may be null; the subclass reads it during binding.
   */
  @Bindable
  protected NearByJob mJob;

  /**
   * Parameters are positional, and the subclass passes its slots in this exact order.
   */
  protected NearbyJobItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageButton callButton, ImageButton directionsButton,
      MaterialCardView cardView, ImageView iconView, TextView addressText, TextView priceText,
      TextView dateText, TextView statusText, TextView jobTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.directionsButton = directionsButton;
    this.cardView = cardView;
    this.iconView = iconView;
    this.addressText = addressText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.jobTitleText = jobTitleText;
  }

  public abstract void setJob(@Nullable NearByJob job);

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static NearbyJobItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearbyJobItemBinding bind(@NonNull View root, Object bindingComponent) {
    // The cast assumes root came from the item_nearby_job layout; any other layout yields a
    // binding of another type.
    return (NearbyJobItemBinding) ViewDataBinding.bind(bindingComponent, root, NearbyLayouts.item_nearby_job);
  }
}
