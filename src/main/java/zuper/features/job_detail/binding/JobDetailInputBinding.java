/*
 * Declares the view holder for an input layout: three option buttons in a
 * MaterialButtonToggleGroup and a text field inside a TextInputLayout. The text field and the
 * toggle group are exposed as public final fields.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobDetailInputBinding extends ViewDataBinding {


    public final TextInputEditText input;
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * The subclass passes views positionally from its bindings array. The buttonToggleGroup
     * parameter is stored under the name toggleGroup.
     */
    protected JobDetailInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button1, MaterialButton button2, MaterialButton button3
            , TextInputEditText input, MaterialButtonToggleGroup buttonToggleGroup
            , TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.toggleGroup = buttonToggleGroup;
    }



}
