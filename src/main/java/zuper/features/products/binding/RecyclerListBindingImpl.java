/*
 * Binds the product picker layout, which includes a separate ScreenStateBinding for its states
 * area, and drives both that states view and the recycler's visibility from one Resource.
 * setResource() and invalidateAll() set dirty bits. executeBindings() takes and clears them under
 * the lock, applies the resource when bit 2 or bit 4 is set, and then runs the included binding's
 * pending work. hasPendingBindings() and invalidateAll() also forward to the included binding, so
 * the two are treated as one unit.
 */
package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.products.ProductIds;
import zuper.features.products.ProductsSpanValues;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;
import zuper.libraries.core.ui.common.BindingUtils;

public class RecyclerListBindingImpl extends zuper.features.products.databinding.ActivityProductPickerBinding {
/**
 * Sized 6 to match the bindings array. Slot 1, the FrameLayout container, includes layout_states,
 * and that layout's binding lands in slot 3.
 */
private static final ViewDataBinding.IncludedLayouts sIncludes=new ViewDataBinding.IncludedLayouts(6);

private static final SparseIntArray sViewsWithIds;
static{
        sIncludes.setIncludes(1,new String[]{"layout_states"},new int[]{3},new int[]{CoreLayoutIds.layout_states});
        sViewsWithIds =new SparseIntArray();
        // Only the toolbar (4) and the fab (5) are found by id. Slots 0 to 2 are tagged views, and
        // slot 3 is the included binding.
        sViewsWithIds.put(ProductIds.toolbar, 4);
        sViewsWithIds.put(ProductIds.fab, 5);
        }

/**
 * setResource sets bit 2 and invalidateAll sets bit 4; -1 keeps a pass pending until the first
 * executeBindings().
 */
private long dirtyFlags=-1;
private final CoordinatorLayout coordinator;
private final FrameLayout statesContainer;
public RecyclerListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds));
}

@Override
public boolean hasPendingBindings(){
 synchronized(this){
 if(dirtyFlags!=0){
    return true;
 }
 }
// Reached only when this binding's own flags are zero. The lock is already released before the
// included binding is asked.
return statesView.hasPendingBindings();
}

@Override
public void invalidateAll(){
 synchronized(this){
    dirtyFlags=4;
 }
// Invalidating the included binding as well makes the executeBindingsOn call in the next pass
// rebind it in full.
this.statesView.invalidateAll();
requestRebind();
}

@Override
public void setResource(final Resource value) {
        this.resource = value;
        synchronized(this) {
            // Bit 2 marks a changed resource. The field is written first, so executeBindings() reads the new
            // value.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(ProductsSpanValues.maxItems);
        super.requestRebind();
        }

@Override
protected void executeBindings(){
long dirtyFlags=0;
synchronized(this){
 dirtyFlags=this.dirtyFlags;
 this.dirtyFlags=0;
}

  zuper.libraries.data.resource2.Resource resourceResource = this.resource;
        // 0x6 covers bit 2 from setResource and bit 4 from invalidateAll().
        if((dirtyFlags&0x6)!=0){// variable Binding
    this.statesView.setState(resourceResource);
        // The recycler is bound with Status2.SUCCESS as its reference status, from the same
        // resource as the states view, so both change in the same pass.
        BindingUtils.setVisibilityForStatus(this.recyclerProducts, Status2.SUCCESS,resourceResource);
}
        // This call sits outside the if, so the included binding runs its own pending work even
        // when this binding's flags were zero.
        ViewDataBinding.executeBindingsOn(this.statesView);
}
private RecyclerListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root,final Object[]bindings){
// Slot 3 holds the included ScreenStateBinding itself, not a view. setContainedBinding then makes
// it a child of this binding.
super(bindingComponent,root, 1,(FloatingActionButton)bindings[5],(ScreenStateBinding)bindings[3],(RecyclerView)bindings[2],(MaterialToolbar)bindings[4]);
setContainedBinding(this.statesView);
this.coordinator=(CoordinatorLayout)bindings[0];
this.coordinator.setTag(null);
this.statesContainer=(FrameLayout)bindings[1];
this.statesContainer.setTag(null);
this.recyclerProducts.setTag(null);
setRootTag(root);
// Called after statesView is assigned, because invalidateAll() also invalidates the included
// binding.
invalidateAll();
}
}
