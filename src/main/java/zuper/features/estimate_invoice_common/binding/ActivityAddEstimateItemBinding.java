/*
 * Holds the views of the add-estimate-item form and two bound values, a loading flag and a
 * Resource, whose effect on the views is left to a subclass's setLoading and setResource. Callers
 * reach the inputs, their TextInputLayouts, the content container, the included screen-state
 * binding and the toolbar through public final fields, which are fixed once the constructor runs.
 * The static bind methods wrap an already inflated view of that layout.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.LayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class ActivityAddEstimateItemBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final AutoCompleteTextView categoryDropdown;

  public final TextInputEditText nameInput;

  public final TextInputEditText quantityInput;

  public final TextInputEditText priceInput;

  public final TextInputEditText discountInput;

  public final TextInputEditText descriptionInput;

  public final TextInputLayout nameLayout;

  public final TextInputLayout quantityLayout;

  public final TextInputLayout priceLayout;

  public final TextInputLayout discountLayout;

  public final TextInputLayout taxLayout;

  public final TextInputLayout descriptionLayout;

  public final ConstraintLayout contentContainer;

  /**
   * A child binding for the included screen-state layout rather than a plain view, so it has its
   * own binding pass.
   */
  public final ScreenStateBinding screenState;

  public final TextView productLabel;

  public final TextView subtitleText;

  public final MaterialToolbar toolbar;

  /**
   * Current loading flag, stored by setLoading and returned by getLoading; false until first set.
   */
  protected boolean mLoading;

  /**
   * Current Resource, stored by setResource and returned by getResource; null until first set.
   */
  protected Resource mResource;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * by it; only the views assigned below become fields.
   */
  protected ActivityAddEstimateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier actionBarrier, MaterialButton saveButton, MaterialCardView productThumbnailCard,
      AutoCompleteTextView categoryDropdown, TextInputEditText nameInput,
      TextInputEditText quantityInput, TextInputEditText priceInput,
      TextInputEditText discountInput, TextInputEditText descriptionInput,
      TextInputLayout nameLayout, TextInputLayout quantityLayout, TextInputLayout priceLayout,
      TextInputLayout discountLayout, TextInputLayout taxLayout, TextInputLayout descriptionLayout,
      ConstraintLayout contentContainer, ScreenStateBinding screenState, TextView productLabel,
      TextView productName, TextView subtitleText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.categoryDropdown = categoryDropdown;
    this.nameInput = nameInput;
    this.quantityInput = quantityInput;
    this.priceInput = priceInput;
    this.discountInput = discountInput;
    this.descriptionInput = descriptionInput;
    this.nameLayout = nameLayout;
    this.quantityLayout = quantityLayout;
    this.priceLayout = priceLayout;
    this.discountLayout = discountLayout;
    this.taxLayout = taxLayout;
    this.descriptionLayout = descriptionLayout;
    this.contentContainer = contentContainer;
    this.screenState = screenState;
    this.productLabel = productLabel;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  /**
   * In the implementation in this package, the flag is stored and a rebind is requested, so the
   * views change on the next binding pass rather than during this call.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setResource(Resource resource);

  public static ActivityAddEstimateItemBinding bind(View view) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEstimateItemBinding bind(View view, Object component) {
    // Deprecated overload; the cast succeeds only when the binding mapped to this layout id
    // extends this type.
    return (ActivityAddEstimateItemBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_add_estimate_item);
  }

    public boolean getLoading() {
        return mLoading;
    }

    public Resource getResource() {
        return mResource;
    }
}
