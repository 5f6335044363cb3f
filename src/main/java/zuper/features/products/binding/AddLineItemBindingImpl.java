/*
 * Binds the add-line-item activity layout: it locates the views by id, hands them to
 * ActivityAddLineItemBinding, and pushes the bound Resource into the states view. setResource()
 * and invalidateAll() set bits in dirtyFlags and request a rebind. executeBindings() then takes
 * and clears the flags under the object lock and, if either bit is set, applies the resource
 * through BindingUtils.setStatesViewState. The constructor ends with invalidateAll(), so the first
 * pass applies the current resource even while it is still null.
 */
package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import co.miririo.android.view.DefaultStatesView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import zuper.features.products.ProductIds;
import zuper.features.products.ProductsSpanValues;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;

public class AddLineItemBindingImpl extends zuper.features.products.databinding.ActivityAddLineItemBinding {
/**
 * Indexes 0 and 1 are not in the id table below; they are the root coordinator and the states
 * view, which the private constructor reads from bindings[0] and bindings[1].
 */
private static final ViewDataBinding.IncludedLayouts sIncludes=null;

/**
 * Maps view ids to slots in the bindings array. Slots 2 to 13 are filled from these ids, and the
 * private constructor casts each slot to its view type.
 */
private static final SparseIntArray sViewsWithIds;
static{
        sViewsWithIds =new SparseIntArray();
        sViewsWithIds.put(ProductIds.appBarLayout, 2);
        sViewsWithIds.put(ProductIds.toolbar, 3);
        sViewsWithIds.put(ProductIds.linearLayout, 4);
        sViewsWithIds.put(ProductIds.topLayout, 5);
        sViewsWithIds.put(ProductIds.titleText, 6);
        sViewsWithIds.put(ProductIds.bottomLayout, 7);
        sViewsWithIds.put(ProductIds.subtitleText, 8);
        sViewsWithIds.put(ProductIds.frameLayout, 9);
        sViewsWithIds.put(ProductIds.cardView, 10);
        sViewsWithIds.put(ProductIds.amountText, 11);
        sViewsWithIds.put(ProductIds.totalText, 12);
        sViewsWithIds.put(ProductIds.submitButton, 13);
        }

private final CoordinatorLayout coordinator;

/**
 * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears the flags.
 */
private long dirtyFlags=-1;
public AddLineItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root){
// Array size 14 covers slots 0 to 13: the two tagged views plus the twelve ids listed above.
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,14,sIncludes,sViewsWithIds));
}

@Override
public boolean hasPendingBindings(){
 // Reads under the same lock that setResource and executeBindings use, so it sees a consistent
 // flag value.
 synchronized(this){
 return dirtyFlags!=0;
 }
}

@Override
public void invalidateAll(){
 synchronized(this){
    // Bit 2 forces a full rebind. executeBindings() applies the states view whenever bit 1 or bit 2 is set.
    dirtyFlags=2;
 }
requestRebind();
}

@Override
public void setResource(final Resource value) {
        this.resource = value;
        synchronized(this) {
            // Bit 1 marks a changed resource. The field is written first, so the next executeBindings() that
            // sees the bit reads the new value.
            dirtyFlags |= 1;
        }
        // ProductsSpanValues.maxItems is the property id passed here, so listeners registered for
        // that id are told of the change.
        notifyPropertyChanged(ProductsSpanValues.maxItems);
        // Schedules a rebind instead of binding now. Several setResource calls made before it runs
        // collapse into one pass that sees the last value.
        super.requestRebind();
        }

@Override
protected void executeBindings(){
long dirtyFlags=0;
// The flags are copied and cleared in one locked step. A setResource that lands after this point
// sets bit 1 again and gets its own pass instead of being lost.
synchronized(this){
 dirtyFlags=this.dirtyFlags;
 this.dirtyFlags=0;
}

  // The field is read after the flags are cleared. Because setResource writes the field before
  // setting its bit, at worst this pass already sees the new value and the next pass applies it
  // again.
  zuper.libraries.data.resource2.Resource resourceResource = this.resource;
        // 0x3 covers bit 1 from setResource and bit 2 from invalidateAll().
        if((dirtyFlags&0x3)!=0){// variable Binding
    // Example: after invalidateAll() the flags are 2, and 2 & 3 = 2, so the states view is
    // updated; with flags 0 nothing is applied.
    BindingUtils.setStatesViewState(this.statesView,resourceResource);
}
}
/**
 * Takes the array filled by mapBindings. The slot numbers in the casts must match sViewsWithIds
 * and the layout's tags, or the casts throw ClassCastException.
 */
private AddLineItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root,final Object[]bindings){
// Slot 1 goes to the superclass as the states view, while slot 0 is kept in this class as the root
// coordinator.
super(bindingComponent,root, 0,(AppBarLayout)bindings[2],(MaterialButton)bindings[13],(FrameLayout)bindings[9],(DefaultStatesView)bindings[1],(RelativeLayout)bindings[5],(RelativeLayout)bindings[7],(MaterialCardView)bindings[10],(LinearLayout)bindings[4],(TextView)bindings[6],(TextView)bindings[8],(TextView)bindings[11],(TextView)bindings[12],(MaterialToolbar)bindings[3]);
// The tag only served to locate the view during mapBindings, so it is cleared afterwards.
this.statesView.setTag(null);
this.coordinator=(CoordinatorLayout)bindings[0];
this.coordinator.setTag(null);
// Marks the root view with this binding so a later lookup from that view can find it.
setRootTag(root);
// Runs last, once every view field is assigned, so the first executeBindings() can use them.
invalidateAll();
}
}
