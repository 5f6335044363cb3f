/*
 * Declares the abstract data binding for a form that shows a Customer, with two variables:
 * customer and status. The constructor receives every inflated view in a fixed order, including
 * barriers, a guideline and the text input layouts. It stores views in final public fields, some
 * under names that differ from their parameters. A subclass implements both setters and decides
 * which views each variable drives.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.resource2.Resource;

public abstract class JobFormBinding extends ViewDataBinding {
  /**
   * Holds the value last given to setCustomer, and stays null until one is set.
   */
  protected Customer customer;

  /**
   * Holds the value last given to setStatus, and stays null until one is set.
   */
  protected Resource status;

  public final MaterialButton saveButton;

  public final ImageButton closeButton;

  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText stateInput;

  public final TextInputEditText zipInput;

  /**
   * Holds the view passed in as countryInput.
   */
  public final TextInputEditText notesInput;

  /**
   * Holds the view passed in as contactLayout.
   */
  public final ConstraintLayout rootLayout;

  /**
   * dateLabel holds the view passed as addressHeader, and dateValue the one passed as
   * billingAddressLabel.
   */
  public final TextView dateLabel;

  public final TextView dateValue;

  public final TextView titleLabel;

  /**
   * Holds the view passed in as phoneLabel.
   */
  public final TextView footerLabel;

  public final TextView mobileLabel;

  public final TextInputEditText firstNameInput;

  public final TextInputEditText lastNameInput;

  public final TextInputEditText companyInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final Group detailsGroup;

  public final ConstraintLayout addressLayout;

  public final ScrollView scrollView;

  /**
   * Binding of the included state layout. The subclass forwards invalidation and execution to it.
   */
  public final ScreenStateBinding stateLayout;

  public final SwitchMaterial activeSwitch;

  public final TextView categoryValue;

  public final TextView categoryLabel;

  public final TextView companyValue;

  public final TextView companyLabel;

  public final TextView emailValue;

  public final TextView emailLabel;

  public final TextView fullNameLabel;

  public final TextView phoneValue;

  public final TextView addressValue;

  public final TextView billingAddressValue;

  public final TextView switchLabel;

  public final TextView mobileValue;

  /**
   * Arguments are matched by position, and many share a type such as TextView or
   * TextInputEditText. A reordered call still compiles but fills fields with the wrong views.
   * Field names do not always follow parameter names, so check the assignments below before
   * relying on a field. Each stored reference is fixed once assigned.
   */
  protected JobFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrier1, Barrier barrier2, MaterialButton saveButton,
      ImageButton closeButton, TextInputEditText addressInput, TextInputEditText cityInput,
      TextInputEditText stateInput, TextInputEditText zipInput, TextInputEditText countryInput,
      TextInputEditText firstNameInput, TextInputEditText lastNameInput,
      TextInputEditText companyInput, TextInputEditText emailInput, TextInputEditText phoneInput,
      Group detailsGroup, Guideline guideline, TextInputLayout tilAddress, TextInputLayout tilCity,
      TextInputLayout tilState, TextInputLayout tilZip, TextInputLayout tilCountry,
      TextInputLayout tilFirstName, TextInputLayout tilLastName, TextInputLayout tilCompany,
      TextInputLayout tilEmail, TextInputLayout tilPhone, ConstraintLayout addressLayout,
      ConstraintLayout detailsLayout, ConstraintLayout toolbarLayout, ScrollView scrollView,
      ConstraintLayout contactLayout, ScreenStateBinding stateLayout, SwitchMaterial activeSwitch,
      TextView addressHeader, TextView categoryValue, TextView categoryLabel,
      TextView companyValue, TextView companyLabel, TextView titleLabel, TextView emailValue,
      TextView emailLabel, TextView fullNameLabel, TextView customerDetailsHeader,
      TextView phoneValue, TextView phoneLabel, TextView addressValue, TextView addressLabel,
      TextView billingAddressValue, TextView switchLabel, TextView billingAddressLabel,
      TextView mobileValue, TextView mobileLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.notesInput = countryInput;
    this.rootLayout = contactLayout;
    this.dateLabel = addressHeader;
    this.dateValue = billingAddressLabel;
    this.titleLabel = titleLabel;
    this.footerLabel = phoneLabel;
    this.mobileLabel = mobileLabel;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.companyInput = companyInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.detailsGroup = detailsGroup;
    this.addressLayout = addressLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.activeSwitch = activeSwitch;
    this.categoryValue = categoryValue;
    this.categoryLabel = categoryLabel;
    this.companyValue = companyValue;
    this.companyLabel = companyLabel;
    this.emailValue = emailValue;
    this.emailLabel = emailLabel;
    this.fullNameLabel = fullNameLabel;
    this.phoneValue = phoneValue;
    this.addressValue = addressValue;
    this.billingAddressValue = billingAddressValue;
    this.switchLabel = switchLabel;
    this.mobileValue = mobileValue;
  }

  /**
   * The base class only keeps the fields for the two variables. Storing a value, marking it dirty
   * and rebinding are left to the subclass.
   */
  public abstract void setCustomer(Customer customer);

  public abstract void setStatus(Resource status);
}
