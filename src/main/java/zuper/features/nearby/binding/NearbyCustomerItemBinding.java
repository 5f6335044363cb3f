/*
 * Base binding for the nearby customer list item. It exposes six item views as public final fields
 * and declares one bindable NearByCustomer variable. A subclass supplies the views through the
 * constructor and implements setCustomer and the binding pass. The static bind methods attach a
 * binding to a view that was already inflated from the item_nearby_customer layout.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.nearby.NearbyLayouts;
import zuper.libraries.data.model.nearby.NearByCustomer;

public abstract class NearbyCustomerItemBinding extends ViewDataBinding {
  /**
   * All six view fields are set once in the constructor and never reassigned. Callers read them
   * directly, for example to attach click handlers.
   */
  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final ImageButton directionsButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  /**
   * Holds the last value given to setCustomer, which may be null; the subclass reads it when it
   * writes the views.
   */
  @Bindable
  protected NearByCustomer mCustomer;

  /**
   * The view parameters are positional, and the subclass passes them in this exact order.
   */
  protected NearbyCustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton callButton, ImageButton directionsButton, MaterialCardView cardView,
      TextView nameText, TextView addressText, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.directionsButton = directionsButton;
    this.cardView = cardView;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
  }

  public abstract void setCustomer(@Nullable NearByCustomer customer);

  /**
   * Uses the default binding component, so no custom component is involved.
   */
  @NonNull
  public static NearbyCustomerItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearbyCustomerItemBinding bind(@NonNull View root, Object bindingComponent) {
    // The cast assumes root was inflated from the item_nearby_customer layout, so that the
    // resulting binding is of this type.
    return (NearbyCustomerItemBinding) ViewDataBinding.bind(bindingComponent, root, NearbyLayouts.item_nearby_customer);
  }
}
