/*
 * Finds the line item form's views by id and passes them to ProductDetailBinding. It has no bound
 * variables, so executeBindings() only clears the dirty flags. invalidateAll() sets the flags to 1
 * and requests a rebind, and hasPendingBindings() reports true until that pass runs.
 */
package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import zuper.features.products.ProductIds;

public class LineItemFormBindingImpl extends ProductDetailBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes=null;

/**
 * Slots 1 to 17 come from these ids. Slot 0, the root LinearLayout, is not listed and is found by
 * its tag.
 */
private static final SparseIntArray sViewsWithIds;
static{
        sViewsWithIds =new SparseIntArray();
        sViewsWithIds.put(ProductIds.firstImage, 1);
        sViewsWithIds.put(ProductIds.secondImage, 2);
        sViewsWithIds.put(ProductIds.firstText, 3);
        sViewsWithIds.put(ProductIds.barrier, 4);
        sViewsWithIds.put(ProductIds.secondText, 5);
        sViewsWithIds.put(ProductIds.imageButton, 6);
        sViewsWithIds.put(ProductIds.thirdText, 7);
        sViewsWithIds.put(ProductIds.fourthText, 8);
        sViewsWithIds.put(ProductIds.fifthText, 9);
        sViewsWithIds.put(ProductIds.firstLinearLayout, 10);
        sViewsWithIds.put(ProductIds.thirdImage, 11);
        sViewsWithIds.put(ProductIds.sixthText, 12);
        sViewsWithIds.put(ProductIds.fourthImage, 13);
        sViewsWithIds.put(ProductIds.seventhText, 14);
        sViewsWithIds.put(ProductIds.divider, 15);
        sViewsWithIds.put(ProductIds.eighthText, 16);
        sViewsWithIds.put(ProductIds.secondLinearLayout, 17);
        }

private final LinearLayout root;

/**
 * -1 keeps hasPendingBindings() true until executeBindings() first clears the flags.
 */
private long dirtyFlags=-1;
public LineItemFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root){
// 18 slots: the root at 0 plus the 17 ids above.
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,18,sIncludes,sViewsWithIds));
}

@Override
public boolean hasPendingBindings(){
 synchronized(this){
 return dirtyFlags!=0;
 }
}

@Override
public void invalidateAll(){
 synchronized(this){
    dirtyFlags=1;
 }
requestRebind();
}

@Override
protected void executeBindings(){
// There is nothing to apply; the flags are cleared only so that hasPendingBindings() returns false
// after the pass.
synchronized(this){
 this.dirtyFlags=0;
}

}
private LineItemFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root,final Object[]bindings){
// Slots are not passed in id order: the superclass takes the barrier (slot 4) first, then the
// image button (6), then images 11, 13, 2 and 1, and so on. Each cast must stay paired with its
// matching constructor parameter.
super(bindingComponent,root, 0,(Barrier)bindings[4],(ImageButton)bindings[6],(ImageView)bindings[11],(ImageView)bindings[13],(ImageView)bindings[2],(ImageView)bindings[1],(LinearLayout)bindings[17],(LinearLayout)bindings[10],(TextView)bindings[8],(TextView)bindings[14],(TextView)bindings[3],(TextView)bindings[7],(TextView)bindings[9],(TextView)bindings[5],(TextView)bindings[12],(TextView)bindings[16],(View)bindings[15]);
// The root is kept in this subclass; the superclass receives only the child views.
this.root=(LinearLayout)bindings[0];
this.root.setTag(null);
setRootTag(root);
// Leaves the flags at 1, so the first frame runs one pass, which only clears them.
invalidateAll();
}
}
