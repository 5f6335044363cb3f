/*
 * Holds typed handles for the jobs filter layout: the apply button and the minimum and maximum
 * price inputs. A subclass assigns them once through the protected constructor.
 */
package zuper.features.jobs.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobsFilterBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final AutoCompleteTextView minPriceInput;

  @NonNull
  public final AutoCompleteTextView maxPriceInput;

  /**
   * The subclass passes the mapped views by position. _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its field-observer array by it.
   */
  protected JobsFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, AutoCompleteTextView minPriceInput,
      AutoCompleteTextView maxPriceInput, TextInputLayout minPriceLayout,
      TextInputLayout maxPriceLayout, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
  }
}
