/*
 * Resolves the product form's nine views by id and passes them to ProductFormBinding's longer
 * constructor, so the name, price and quantity fields are all set; the root ConstraintLayout is
 * kept here. No variables are bound: invalidateAll() marks a pass as pending and executeBindings()
 * only clears the flags.
 */
package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.products.ProductIds;

public class ProductFormBindingImpl extends ProductFormBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes=null;

/**
 * Slots 1 to 9 come from these ids; slot 0 is the root.
 */
private static final SparseIntArray sViewsWithIds;
static{
        sViewsWithIds =new SparseIntArray();
        sViewsWithIds.put(ProductIds.formTitle, 1);
        sViewsWithIds.put(ProductIds.firstInputLayout, 2);
        sViewsWithIds.put(ProductIds.firstInput, 3);
        sViewsWithIds.put(ProductIds.secondInputLayout, 4);
        sViewsWithIds.put(ProductIds.secondInput, 5);
        sViewsWithIds.put(ProductIds.thirdInputLayout, 6);
        sViewsWithIds.put(ProductIds.thirdInput, 7);
        sViewsWithIds.put(ProductIds.secondaryButton, 8);
        sViewsWithIds.put(ProductIds.primaryButton, 9);
        }

private final ConstraintLayout root;

/**
 * -1 keeps hasPendingBindings() true until executeBindings() first clears the flags.
 */
private long dirtyFlags=-1;
public ProductFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root){
// 10 slots: the root plus the nine ids.
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,10,sIncludes,sViewsWithIds));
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
private ProductFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,final View root,final Object[]bindings){
// Example mapping: primaryButton (slot 9) becomes saveButton and secondaryButton (8) becomes
// cancelButton. firstInput (3), secondInput (5) and thirdInput (7) become the name, price and
// quantity inputs, and slots 2, 4 and 6 become their layouts.
super(bindingComponent,root, 0,(MaterialButton)bindings[9],(MaterialButton)bindings[8],(TextInputEditText)bindings[3],(TextInputEditText)bindings[5],(TextInputEditText)bindings[7],(TextInputLayout)bindings[2],(TextInputLayout)bindings[4],(TextInputLayout)bindings[6],(TextView)bindings[1]);
this.root=(ConstraintLayout)bindings[0];
this.root.setTag(null);
setRootTag(root);
// Sets the flags to 1, so hasPendingBindings() stays true until the first pass.
invalidateAll();
}
}
