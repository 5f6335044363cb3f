/*
 * Declares the typed view holder for the timesheet entry form. It holds the save button, a
 * dropdown, the text inputs and their TextInputLayouts, the scroll container and the included
 * layoutStates binding. A concrete subclass supplies the views and implements setState, which
 * stores the single bindable Resource that the subclass binds on its next pass. The inflate
 * methods bind an existing view against TimesheetLayouts.timesheetFormLayout.
 */
package zuper.features.timesheet.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.timesheet.TimesheetLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class TimesheetFormBinding extends ViewDataBinding {

    @Bindable
    protected Resource state;

    public final MaterialButton saveButton;

    public final AutoCompleteTextView dropdown;

    public final TextInputEditText startTimeInput;

    public final TextInputEditText endTimeInput;

    public final TextInputEditText breakInput;

    public final TextInputEditText noteInput;

    public final TextInputEditText rateInput;

    public final TextInputEditText dateInput;

    public final TextInputLayout startTimeLayout;

    public final TextInputLayout endTimeLayout;

    public final TextInputLayout noteLayout;

    public final TextInputLayout rateLayout;

    public final TextInputLayout dateLayout;

    public final ScrollView scrollView;

    /**
     * Arrives as the progressBar constructor argument, which is typed ScreenStateBinding.
     */
    public final ScreenStateBinding layoutStates;

    /**
     * Of the seventeen views passed in, fifteen are kept; breakLayout and textInputLayout are not
     * stored. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected TimesheetFormBinding(Object bindingComponent, View root, int localFieldCount,
                                   MaterialButton materialButton, AutoCompleteTextView exposedDropdown,
                                   TextInputEditText endTimeEditText,
                                   TextInputEditText editText,
                                   TextInputEditText breakEditText,
                                   TextInputEditText notesEditText, TextInputEditText hoursEditText,
                                   TextInputEditText rateEditText,
                                   TextInputLayout textInputLayout2, TextInputLayout endTimeLayout,
                                   TextInputLayout breakLayout, TextInputLayout textInputLayout,
                                   TextInputLayout noteLayout,
                                   TextInputLayout rateLayout, TextInputLayout textInputLayout3,
                                   ScrollView scrollView,
                                   ScreenStateBinding progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = materialButton;
        this.dropdown = exposedDropdown;
        this.startTimeInput = endTimeEditText;
        this.endTimeInput = editText;
        this.breakInput = breakEditText;
        this.noteInput = notesEditText;
        this.rateInput = hoursEditText;
        this.dateInput = rateEditText;
        this.startTimeLayout = textInputLayout2;
        this.endTimeLayout = endTimeLayout;
        this.noteLayout = noteLayout;
        this.rateLayout = rateLayout;
        this.dateLayout = textInputLayout3;
        this.scrollView = scrollView;
        this.layoutStates = progressBar;
    }

    public static TimesheetFormBinding inflate(@NonNull View root) {
        // Delegates with DataBindingUtil's default component.
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimesheetFormBinding inflate(@NonNull View root,
                                               @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for the form layout id is of
        // another type.
        return (TimesheetFormBinding) bind(bindingComponent, root, TimesheetLayouts.timesheetFormLayout);
    }

    /**
     * Implementations store state and request a rebind. The annotation allows null.
     */
    public abstract void setState(@Nullable Resource state);

}
