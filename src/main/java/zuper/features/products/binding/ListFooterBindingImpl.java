/*
 * Resolves the list footer's four views by id, hands them to ListFooterBinding, and keeps the root
 * LinearLayout itself. No variables are bound, so dirtyFlags only tracks whether a pass is due. It
 * starts at -1, the constructor's invalidateAll() sets it to 1, and executeBindings() clears it to
 * 0.
 */
package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import zuper.features.products.ProductIds;

public class ListFooterBindingImpl extends ListFooterBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes=null;

private static final SparseIntArray sViewsWithIds;
static{
        sViewsWithIds =new SparseIntArray();
        sViewsWithIds.put(ProductIds.amountText, 1);
        sViewsWithIds.put(ProductIds.footerTitleText, 2);
        sViewsWithIds.put(ProductIds.submitButton, 3);
        sViewsWithIds.put(ProductIds.recyclerView, 4);
        }

/**
 * Nonzero means a pass is pending. Any nonzero value behaves the same, since nothing here tests
 * individual bits.
 */
private long dirtyFlags=-1;

private final LinearLayout root;
public ListFooterBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds));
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
private ListFooterBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root,final Object[]bindings){
// Example: id submitButton fills slot 3 and becomes button, footerTitleText in slot 2 becomes
// titleText, and amountText in slot 1 becomes subtitleText.
super(bindingComponent,root, 0,(MaterialButton)bindings[3],(RecyclerView)bindings[4],(TextView)bindings[2],(TextView)bindings[1]);
this.root=(LinearLayout)bindings[0];
this.root.setTag(null);
setRootTag(root);
invalidateAll();
}
}
