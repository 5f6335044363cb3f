/*
 * Abstract data-binding class for the job address editing layout, exposing its views as public
 * final fields so the screen can reach them without findViewById. JobEditAddressBindingImpl
 * supplies every view, already cast from its mapped bindings array, through the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores the views it keeps. The class declares no binding variables, so it only gives typed
 * access to the inflated views.
 */
package zuper.features.job_edit.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobEditAddressBinding
    extends ViewDataBinding {
  /**
   * The parameter order must match the argument order in JobEditAddressBindingImpl exactly. That
   * order differs from the slot order in the bindings array, so reordering either side silently
   * swaps views of the same type. The implementation passes 0 for _localFieldCount.
   */
  protected JobEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, TextInputLayout streetLayout, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout postcodeLayout, TextInputLayout countryLayout,
      TextInputLayout latitudeLayout, TextInputLayout longitudeLayout, TextInputLayout unitLayout,
      TextInputLayout suburbLayout, TextInputLayout notesLayout, MaterialCardView addressCard,
      MaterialCardView cardAlt, FrameLayout frameLayout, RelativeLayout contentContainer,
      SwitchMaterial primarySwitch, TextView titleTextAlt, TextView titleText,
      TextView subtitleText, TextView subtitleTextAlt, MaterialToolbar toolbar, ImageView imageView) {
    // The superclass must be initialised before any field is assigned, because Java requires
    // super() to be called first.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.streetLayout = streetLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.postcodeLayout = postcodeLayout;
    this.countryLayout = countryLayout;
    this.latitudeLayout = latitudeLayout;
    this.longitudeLayout = longitudeLayout;
    this.unitLayout = unitLayout;
    this.suburbLayout = suburbLayout;
    this.notesLayout = notesLayout;
    this.addressCard = addressCard;
    this.contentContainer = contentContainer;
    this.primarySwitch = primarySwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  /**
   * Final fields, set once in the constructor, keep the same view instances for the binding's
   * whole life.
   */
  public final MaterialButton saveButton;

  public final TextInputLayout streetLayout;

  public final TextInputLayout cityLayout;

  public final TextInputLayout stateLayout;

  public final TextInputLayout postcodeLayout;

  public final TextInputLayout countryLayout;

  /**
   * The latitude and longitude inputs are ordinary TextInputLayouts here, and any numeric handling
   * is up to the screen that reads them.
   */
  public final TextInputLayout latitudeLayout;

  public final TextInputLayout longitudeLayout;

  public final TextInputLayout unitLayout;

  public final TextInputLayout suburbLayout;

  public final TextInputLayout notesLayout;

  public final MaterialCardView addressCard;

  public final RelativeLayout contentContainer;

  /**
   * The switch's checked state is not bound here, so the screen must read and set it directly.
   */
  public final SwitchMaterial primarySwitch;

  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialToolbar toolbar;

}
