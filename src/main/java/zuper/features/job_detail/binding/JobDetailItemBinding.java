/*
 * Abstract view holder for one job detail list item. It stores direct references to the action
 * button, two dropdowns, a text input, three input layouts, the root ConstraintLayout, a title and
 * a timeline view. It declares no bindable variable, so JobDetailItemBindingImpl only captures
 * views and clears its dirty flag.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class JobDetailItemBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final AutoCompleteTextView primaryDropdown;

	@NonNull
	public final AutoCompleteTextView secondaryDropdown;

	@NonNull
	public final TextInputEditText textInput;

	@NonNull
	public final TextInputLayout firstLayout;

	@NonNull
	public final TextInputLayout secondLayout;

	@NonNull
	public final TextInputLayout thirdLayout;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TimelineView timeline;

	//region Constructor
	protected JobDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton button, MaterialCardView card, AutoCompleteTextView primaryDropdown,
			AutoCompleteTextView secondaryDropdown, TextInputEditText textInput,
			TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout,
			ConstraintLayout rootLayout, TextView titleText, TextView subtitle,
			TimelineView timeline) {
		// The local field count is passed through; JobDetailItemBindingImpl passes 0 because
		// nothing is observed.
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		this.primaryDropdown = primaryDropdown;
		this.secondaryDropdown = secondaryDropdown;
		this.textInput = textInput;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		// rootLayout is the top view of the item, which is slot 0 in the array from mapBindings.
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.timeline = timeline;
	}
	//endregion
}
