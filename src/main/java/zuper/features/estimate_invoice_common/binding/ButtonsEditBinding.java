/*
 * Abstract binding base for an inline edit row that exposes a text field, a positive button and a
 * negative button as public final fields. A subclass finds the views, passes them to the
 * constructor and does the binding work.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsEditBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final EditText editText;

    /**
     * The three views are stored as given, so the subclass decides which view goes into which
     * field.
     */
    protected ButtonsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton positiveButton
        , MaterialButton negativeButton
        , EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.editText = editText;
    }

}
