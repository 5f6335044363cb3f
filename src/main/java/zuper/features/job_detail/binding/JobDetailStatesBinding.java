/*
 * Abstract view holder for a list screen with a floating action button, a RecyclerView and the
 * shared state layout, plus the Resource that drives them. getResource returns the last value
 * given to setResource, whose binding logic lives in JobDetailStatesBindingImpl. The static bind
 * methods attach this type to a root view already inflated from JobDetailLayouts.jobDetailStates.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class JobDetailStatesBinding extends ViewDataBinding {

	@NonNull
	public final FloatingActionButton fab;

	/**
	 * Written by setResource in the subclass and null until then.
	 */
	protected Resource resource;

	@NonNull
	public final ScreenStateBinding layoutStates;

	@NonNull
	public final RecyclerView recyclerView;

	//region Constructor
	protected JobDetailStatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FloatingActionButton fab, ScreenStateBinding layoutStates, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fab = fab;
		this.layoutStates = layoutStates;
		this.recyclerView = recyclerView;
	}
	//endregion

	//region Resource
	@Nullable
	public Resource getResource() {
		return resource;
	}

	public abstract void setResource(@Nullable Resource resource);
	//endregion

	//region Methods
	@NonNull
	public static JobDetailStatesBinding bind(@NonNull View view) {
		// Uses the default DataBindingComponent.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static JobDetailStatesBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of the jobDetailStates layout; the bound result is cast to
		// this type.
		return (JobDetailStatesBinding) ViewDataBinding.bind(component, view, JobDetailLayouts.jobDetailStates);
	}
	//endregion
}
