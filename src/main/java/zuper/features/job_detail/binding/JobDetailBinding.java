/*
 * Declares the typed view holder for the job detail screen. It keeps direct references to the
 * button, the dropdown, three text inputs, an input layout, a container, the included state
 * binding and the toolbar, plus the Resource that a concrete subclass binds to them. The static
 * bind methods attach this type to a root view that is already inflated, by asking the data
 * binding runtime to bind that view against JobDetailLayouts.jobDetail. JobDetailBindingImpl in
 * this package supplies the setResource logic.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobDetailBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final AutoCompleteTextView dropdown;

	@NonNull
	public final TextInputEditText titleInput;

	@NonNull
	public final TextInputEditText descriptionInput;

	@NonNull
	public final TextInputEditText salaryInput;

	@NonNull
	public final TextInputLayout inputLayout;

	@NonNull
	public final LinearLayout container;

	/**
	 * Holds the last value passed to setResource and is read when bindings execute. It is null
	 * until set, and null may also be set on purpose.
	 */
	protected Resource resource;

	@NonNull
	public final ScreenStateBinding layoutStates;

	@NonNull
	public final MaterialToolbar toolbar;

	//region Constructor
	protected JobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton button, AutoCompleteTextView dropdown, TextInputEditText titleInput,
			TextInputEditText descriptionInput, TextInputEditText salaryInput,
			TextInputLayout titleLayout, TextInputLayout descriptionLayout,
			TextInputLayout salaryLayout, TextInputLayout inputLayout, LinearLayout container,
			ScreenStateBinding layoutStates, MaterialToolbar toolbar) {
		// The local field count is passed through unchanged; JobDetailBindingImpl passes 1.
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		this.dropdown = dropdown;
		this.titleInput = titleInput;
		this.descriptionInput = descriptionInput;
		this.salaryInput = salaryInput;
		this.inputLayout = inputLayout;
		this.container = container;
		this.layoutStates = layoutStates;
		this.toolbar = toolbar;
	}
	//endregion

	//region Resource
	public abstract void setResource(@Nullable Resource resource);
	//endregion

	//region Methods
	@NonNull
	public static JobDetailBinding bind(@NonNull View view) {
		// Uses the app-wide default DataBindingComponent, so callers need not supply one.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static JobDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of a layout inflated from JobDetailLayouts.jobDetail; the
		// result of ViewDataBinding.bind is cast to this type.
		return (JobDetailBinding) ViewDataBinding.bind(component, view, JobDetailLayouts.jobDetail);
	}
	//endregion
}
