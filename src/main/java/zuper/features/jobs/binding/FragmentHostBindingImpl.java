/*
 * Concrete binding for the fragment host layout. It has no bound variables, so a rebind only
 * clears the dirty flag. The public constructor maps the root's views into an array, and the
 * private one takes the container from slot 0, clears its tag and schedules a first rebind.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentHostBindingImpl extends FragmentHostBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	private static final SparseIntArray sViewsWithIds = null;
	
	public FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		
		// batch finished
		
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	private FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
		this.fragmentContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
		
	}
	
	/**
	 * Starts at -1, with every bit set, so hasPendingBindings is true until the first
	 * executeBindings. invalidateAll sets it to 1 and executeBindings resets it to 0.
	 */
	private long dirtyFlags = -1;
}
