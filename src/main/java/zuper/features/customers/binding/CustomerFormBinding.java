package zuper.features.customers.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form layout views, each assigned once in the constructor and exposed as public finals.
 */
public abstract class CustomerFormBinding extends ViewDataBinding {
    /**
     * This is the LinearLayout passed in. The binding's own root view is the _root given to super,
     * and the two need not be the same view.
     */
    public final LinearLayout root;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final MaterialCheckBox defaultCheckbox;

    public final ChipGroup tagGroup;

    public final TextInputEditText nameInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText addressInput;

    public final TextInputEditText cityInput;

    public final TextInputEditText zipInput;

    public final ImageView avatar;

    public final ImageView icon;

    public final ImageView clearIcon;

    public final ImageButton backButton;

    public final TextInputLayout nameLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout addressLayout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout zipLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout loadingLayout;

    public final CoordinatorLayout coordinator;

    public final FrameLayout container;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final MaterialButton submitButton;

    /**
     * Arguments must keep this exact order. Many neighbours share a type, so a swapped pair such
     * as nameInput and phoneInput compiles without error.
     */
    protected CustomerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, MaterialButton saveButton, MaterialButton cancelButton,
            MaterialCheckBox defaultCheckbox, ChipGroup tagGroup, Chip chipLeft, Chip chipMid,
            Chip chipRight, TextInputEditText nameInput, TextInputEditText phoneInput,
            TextInputEditText emailInput, TextInputEditText addressInput,
            TextInputEditText cityInput, TextInputEditText zipInput, ImageView avatar,
            ImageView icon, ImageView clearIcon, ImageButton backButton,
            TextInputLayout nameLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout,
            TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout zipLayout,
            LinearLayout contentLayout, LinearLayout footerLayout, RelativeLayout headerLayout,
            RelativeLayout loadingLayout, CoordinatorLayout coordinator, FrameLayout container,
            ProgressBar progressBar, TextView titleText, TextView subtitleText,
            MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.defaultCheckbox = defaultCheckbox;
        this.tagGroup = tagGroup;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.avatar = avatar;
        this.icon = icon;
        this.clearIcon = clearIcon;
        this.backButton = backButton;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.loadingLayout = loadingLayout;
        this.coordinator = coordinator;
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
    }
}
