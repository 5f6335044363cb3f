/*
 * Resolves a scroll layout's header, scroll view and inner layout by id and passes them to
 * ScrollContentBinding, keeping the outer LinearLayout root in rootView. With no bound variables,
 * executeBindings() only clears the flags that invalidateAll() set.
 */
package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import zuper.features.products.ProductIds;

public class ScrollContentBindingImpl extends ScrollContentBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes=null;

/**
 * Slots 1 to 3 come from these ids; slot 0 is the root, found by its tag.
 */
private static final SparseIntArray sViewsWithIds;
static{
        sViewsWithIds =new SparseIntArray();
        sViewsWithIds.put(ProductIds.headerText, 1);
        sViewsWithIds.put(ProductIds.nestedScrollView, 2);
        sViewsWithIds.put(ProductIds.scrollLayout, 3);
        }

/**
 * -1 keeps hasPendingBindings() true until executeBindings() first clears the flags.
 */
private long dirtyFlags=-1;

private final LinearLayout rootView;
public ScrollContentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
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
synchronized(this){
 this.dirtyFlags=0;
}

}
private ScrollContentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root,final Object[]bindings){
// Example: scrollLayout (slot 3) becomes rootLayout and headerText (slot 1) becomes titleText.
// That leaves rootLayout as the inner layout, distinct from the root held in rootView.
super(bindingComponent,root, 0,(LinearLayout)bindings[3],(NestedScrollView)bindings[2],(TextView)bindings[1]);
this.rootView=(LinearLayout)bindings[0];
this.rootView.setTag(null);
setRootTag(root);
invalidateAll();
}
}
