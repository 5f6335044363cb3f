/*
 * Base class for product form bindings, holding two buttons and up to three text inputs with their
 * layouts as public final fields. A subclass picks one of two constructors. The longer one fills
 * every field, and the shorter one delegates to it with null for the name input and its layout.
 */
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

/**
 * editName and inputName hold null when a subclass uses the shorter constructor, so code that
 * reads them must allow for that.
 */
public final TextInputEditText editName;

public final TextInputEditText editPrice;

public final TextInputEditText editQuantity;

public final TextInputLayout inputName;

public final TextInputLayout inputPrice;

public final TextInputLayout inputQuantity;

/**
 * The edit form: its two inputs are the price and the quantity; it has no name input.
 */
protected ProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount,MaterialButton saveBtn, MaterialButton cancelBtn, TextInputEditText priceInputEditText, TextInputEditText quantityInputEditText, TextInputLayout priceLayoutInput, TextInputLayout quantityLayoutInput, TextView textView){
    // Example: a subclass passing save, cancel, price, quantity, price layout, quantity layout and
    // title ends with editName and inputName null and the other six fields assigned.
    this(_bindingComponent, _root, _localFieldCount, saveBtn, cancelBtn, null, priceInputEditText, quantityInputEditText, null, priceLayoutInput, quantityLayoutInput, textView);
}

/**
 * The custom item form: name, price and quantity, each input before its layout.
 */
protected ProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount,MaterialButton saveBtn, MaterialButton cancelBtn, TextInputEditText nameInputEditText, TextInputEditText priceInputEditText, TextInputEditText quantityInputEditText, TextInputLayout nameLayoutInput, TextInputLayout priceLayoutInput, TextInputLayout quantityLayoutInput, TextView textView){
super(_bindingComponent,_root, _localFieldCount);
    // The fields are final, so these assignments are the only place the views are ever set.
    this.saveButton = saveBtn;
    this.cancelButton = cancelBtn;
    this.editName = nameInputEditText;
    this.editPrice = priceInputEditText;
    this.editQuantity = quantityInputEditText;
    this.inputName = nameLayoutInput;
    this.inputPrice = priceLayoutInput;
    this.inputQuantity = quantityLayoutInput;
}
}
