/*
 * Base data-binding class exposing one TextView as a public final field, which subclasses such as
 * TextViewBindingImpl supply at construction.
 */
package zuper.libraries.core.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
  public final TextView textView;

  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
