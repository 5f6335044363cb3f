/*
 * Holds every view of the address form screen. These are a location bottom sheet, buttons to add,
 * edit and confirm a location, a primary-address checkbox, a tag chip group, paired input layouts
 * and edit fields for street, landmark, city, state, zipcode and tag, plus map pin, pick-location,
 * progress and text views. The class only stores the references passed to its constructor and
 * declares no bindable variables or setters. Reading field values, showing errors and toggling
 * visibility all happen in callers through these public fields.
 */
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

public abstract class CustomerFormBinding extends ViewDataBinding {
    /**
     * This is the LinearLayout passed in. The binding's own bottomSheetLocation view is the _root given to super,
     * and the two need not be the same view.
     */
    public final LinearLayout bottomSheetLocation;

    public final MaterialButton buttonAddEditLocation;

    public final MaterialButton buttonConfirmLocation;

    public final MaterialCheckBox checkboxPrimaryAddress;

    public final ChipGroup tagGroup;

    /**
     * The edit fields editStreet to editTag pair by name with the input layouts inputStreet to
     * inputTag. There are six of each, and both groups arrive in the same order in the
     * constructor.
     */
    public final TextInputEditText editStreet;

    public final TextInputEditText editLandmark;

    public final TextInputEditText editCity;

    public final TextInputEditText editState;

    public final TextInputEditText editZipcode;

    public final TextInputEditText editTag;

    public final ImageView avatar;

    public final ImageView icon;

    public final ImageView imageSearch;

    public final ImageButton backButton;

    public final TextInputLayout inputStreet;

    public final TextInputLayout inputLandmark;

    public final TextInputLayout inputCity;

    public final TextInputLayout inputState;

    public final TextInputLayout inputZipcode;

    public final TextInputLayout inputTag;

    /**
     * layoutEditLocation and layoutConfirmLocation are two separate LinearLayouts, matched with
     * buttonAddEditLocation and buttonConfirmLocation only by name, and nothing here ties them
     * together.
     */
    public final LinearLayout layoutEditLocation;

    public final LinearLayout layoutConfirmLocation;

    public final RelativeLayout layoutMapPin;

    public final RelativeLayout layoutPickLocation;

    /**
     * layoutRoot is a CoordinatorLayout passed in separately from _root, and nothing in the
     * constructor checks that they are the same view.
     */
    public final CoordinatorLayout layoutRoot;

    public final FrameLayout container;

    public final ProgressBar progressBar;

    public final TextView textAddressType;

    public final TextView textAddress;

    /**
     * textSkip is a MaterialButton despite its text-style name, so button APIs such as icon and
     * stroke setters apply to it.
     */
    public final MaterialButton textSkip;

    /**
     * Arguments must keep this exact order. Many neighbours share a type, so a swapped pair such
     * as editStreet and editLandmark compiles without error.
     */
    protected CustomerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomSheetLocation, MaterialButton buttonAddEditLocation, MaterialButton buttonConfirmLocation,
            MaterialCheckBox checkboxPrimaryAddress, ChipGroup tagGroup, Chip chipLeft, Chip chipMid,
            Chip chipRight, TextInputEditText editStreet, TextInputEditText editLandmark,
            TextInputEditText editCity, TextInputEditText editState,
            TextInputEditText editZipcode, TextInputEditText editTag, ImageView avatar,
            ImageView icon, ImageView imageSearch, ImageButton backButton,
            TextInputLayout inputStreet, TextInputLayout inputLandmark, TextInputLayout inputCity,
            TextInputLayout inputState, TextInputLayout inputZipcode, TextInputLayout inputTag,
            LinearLayout layoutEditLocation, LinearLayout layoutConfirmLocation, RelativeLayout layoutMapPin,
            RelativeLayout layoutPickLocation, CoordinatorLayout layoutRoot, FrameLayout container,
            ProgressBar progressBar, TextView textAddressType, TextView textAddress,
            MaterialButton textSkip) {
        // Fields are assigned in parameter order and none is checked for null, so a null argument
        // only surfaces later, when a caller touches that field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLocation = bottomSheetLocation;
        this.buttonAddEditLocation = buttonAddEditLocation;
        this.buttonConfirmLocation = buttonConfirmLocation;
        this.checkboxPrimaryAddress = checkboxPrimaryAddress;
        this.tagGroup = tagGroup;
        this.editStreet = editStreet;
        this.editLandmark = editLandmark;
        this.editCity = editCity;
        this.editState = editState;
        this.editZipcode = editZipcode;
        this.editTag = editTag;
        this.avatar = avatar;
        this.icon = icon;
        this.imageSearch = imageSearch;
        this.backButton = backButton;
        this.inputStreet = inputStreet;
        this.inputLandmark = inputLandmark;
        this.inputCity = inputCity;
        this.inputState = inputState;
        this.inputZipcode = inputZipcode;
        this.inputTag = inputTag;
        this.layoutEditLocation = layoutEditLocation;
        this.layoutConfirmLocation = layoutConfirmLocation;
        this.layoutMapPin = layoutMapPin;
        this.layoutPickLocation = layoutPickLocation;
        this.layoutRoot = layoutRoot;
        this.container = container;
        this.progressBar = progressBar;
        this.textAddressType = textAddressType;
        this.textAddress = textAddress;
        this.textSkip = textSkip;
    }
}
