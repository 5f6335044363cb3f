/*
 * Concrete binding for the image-and-text layout. The static table maps four view ids to array
 * slots 1 to 4. mapBindings fills a five-slot array whose slot 0 is the root layout, and the
 * private constructor passes those views to the base class. With no variables, executeBindings
 * only clears the dirty flag.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.features.jobs.JobViewIds;

public class ImageTextBindingImpl extends ImageTextBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// These slot numbers index the array that mapBindings returns, and the casts in the
		// private constructor must use the same numbers; collapse, for example, is slot 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(JobViewIds.image_text_navigation, 1);
		sViewsWithIds.put(JobViewIds.image_text_top_text, 2);
		sViewsWithIds.put(JobViewIds.image_text_collapse, 3);
		sViewsWithIds.put(JobViewIds.image_text_bottom_text, 4);
	}
	
	// views
	private final LinearLayout rootLayout;
	
	private long dirtyFlags = -1;
	
	public ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
	
	private ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Arguments follow the base constructor's order (collapse, navigation, top text, bottom
		// text), not slot order, which gives slots 3, 1, 2, 4.
		super(bindingComponent, root, 0, (ImageView) bindings[3],(ImageView) bindings[1],
				(TextView) bindings[2],
				(TextView) bindings[4]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests a rebind, so the first frame runs executeBindings.
		invalidateAll();
		
	}
}
