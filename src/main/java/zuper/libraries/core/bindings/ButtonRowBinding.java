/*
 * Base data-binding class exposing a row's button, image and two text views as public final
 * fields. ButtonRowBindingImpl resolves the views and passes them up, so the fields are fixed once
 * the constructor returns.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView imageView;

  public final TextView textOne;

  public final TextView textTwo;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}
