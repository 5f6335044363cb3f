/*
 * Declares the typed view holder for a form with a submit button, two text inputs and an error
 * label. It declares no bindable variables and no inflate helpers, so instances come only from a
 * concrete subclass that resolves the views and passes them in.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TimesheetFormButtonBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final TextInputEditText nameInput;

    public final TextInputEditText descriptionInput;

    public final TextView errorText;

    /**
     * Eight views come in and four are kept; both TextInputLayouts, descriptionText and nameText
     * are not stored.
     */
    protected TimesheetFormButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                         MaterialButton materialButton,
                                         TextInputEditText nameEditText,
                                         TextInputEditText descriptionEditText,
                                         TextInputLayout inputLayout,
                                         TextInputLayout dueDateLayout, TextView dueDateText,
                                         TextView descriptionText,
                                         TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = materialButton;
        this.nameInput = nameEditText;
        this.descriptionInput = descriptionEditText;
        this.errorText = dueDateText;
    }


}
