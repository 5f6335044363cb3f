package zuper.features.products.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProductFormBinding extends ViewDataBinding {
public final MaterialButton saveButton;

public final MaterialButton cancelButton;

public final TextInputEditText nameInput;

public final TextInputEditText priceInput;

public final TextInputLayout nameLayout;

public final TextInputLayout priceLayout;

/**
 * Parameter order fixes the fields: the first button becomes saveButton and the second
 * cancelButton, and each input comes before its layout.
 */
protected ProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount,MaterialButton saveBtn, MaterialButton cancelBtn, TextInputEditText nameInputEditText, TextInputEditText priceInputEditText, TextInputLayout nameLayoutInput, TextInputLayout priceLayoutInput, TextView textView){
super(_bindingComponent,_root, _localFieldCount);
    this.saveButton = saveBtn;
    this.cancelButton = cancelBtn;
    this.nameInput = nameInputEditText;
    this.priceInput = priceInputEditText;
    this.nameLayout = nameLayoutInput;
    this.priceLayout = priceLayoutInput;
}
}
