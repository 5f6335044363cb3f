/*
 * Binds a Resource to the job list screen. setItem sets dirty bit 0x2, and invalidateAll sets bit
 * 0x4 and also invalidates the included state layout. executeBindings hands the resource to the
 * state layout, sets the recycler view's visibility with SUCCESS as the reference status, and then
 * runs the state layout's own bindings. hasPendingBindings reports work waiting in either binding.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobListBindingImpl extends JobListBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Six view slots. Slot 1, the content frame, includes layout_states, and that included
		// binding lands in slot 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(1, new String[] {"layout_states"}, new int[] {3}, new int[] {CoreLayoutIds.layout_states});
		
		sViewsWithIds = new SparseIntArray();
		// The toolbar and the fab map to slots 4 and 5. Slot 2 is the recycler view, found without
		// an id entry.
		sViewsWithIds.put(JobViewIds.toolbar, 4);
		
		sViewsWithIds.put(JobViewIds.fab, 5);
	}
	
	// views
	private final CoordinatorLayout rootLayout;
	
	private final FrameLayout contentFrame;
	
	/**
	 * Bit 0x2 marks a new item and bit 0x4 a full invalidation. The starting value -1 keeps all
	 * bits set until the first pass.
	 */
	private long dirtyFlags = -1;
	
	public JobListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	
	@Override
	public void setItem(Resource Item) {
		this.mItem = Item;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		Resource anItem = mItem;
		
		// The mask 0x6 matches either bit. A null item is passed on as it is to both calls.
		if((dirtyFlags & 0x6L) != 0) {
			
			this.statesLayout.setState(anItem);
			BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, anItem);
			
		}
		
		// batch finished
		ViewDataBinding.executeBindingsOn(this.statesLayout);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
				return true;
			}
		}
		// Also true while the included state layout has work waiting, so a change there keeps this
		// binding pending.
		if(statesLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4;
		}
		// Invalidates the nested binding before requesting the rebind, so the next pass covers
		// both.
		this.statesLayout.invalidateAll();
		requestRebind();
	}
	
	private JobListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(bindingComponent, root, 1, (FloatingActionButton) bindings[5],(ScreenStateBinding) bindings[3],
				(RecyclerView) bindings[2],(MaterialToolbar) bindings[4]);
		// Registers statesLayout as a contained binding of this one, so the two are linked for
		// rebinds. The local field count of 1 passed above belongs to the same setup.
		setContainedBinding(this.statesLayout);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentFrame = (FrameLayout) bindings[1];
		this.contentFrame.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
		
	}
}
