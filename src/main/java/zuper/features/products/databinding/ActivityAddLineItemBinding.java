/*
 * Abstract binding for the add-line-item layout. It exposes the layout's views as public final
 * fields, holds the bound Resource, and offers bind() to attach to an already-inflated view.
 * Subclasses fill the fields through the constructor and implement setResource, while getResource
 * only returns the stored field. bind() passes the view, the default component and
 * LayoutIds.addLineItem to ViewDataBinding.bind.
 */
package zuper.features.products.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.miririo.android.view.DefaultStatesView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import zuper.features.products.LayoutIds;
import zuper.libraries.data.resource2.Resource;

public abstract class ActivityAddLineItemBinding extends ViewDataBinding {
public final MaterialButton submitButton;

public final DefaultStatesView statesView;

public final RelativeLayout layoutCategory;

public final RelativeLayout layoutType;

public final MaterialCardView layoutDone;

public final LinearLayout layoutFilter;

public final TextView textCategoryName;

public final TextView textFilterType;

public final TextView textProductsCount;

public final TextView addCustomButton;

public final MaterialToolbar toolbar;

/**
 * Written by the subclass's setResource before it marks the binding dirty. It holds null until
 * setResource is first called.
 */
protected Resource resource;

/**
 * Example from AddLineItemBindingImpl: the view with id titleText (slot 6) becomes
 * textCategoryName, and totalText (slot 12) becomes addCustomButton. The field names come from
 * this constructor's assignments, not from the ids.
 */
protected ActivityAddLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,AppBarLayout appBarLayout, MaterialButton button, FrameLayout frameLayout, DefaultStatesView defaultStatesView, RelativeLayout relativeLayout, RelativeLayout relativeLayout1, MaterialCardView materialCardView, LinearLayout linearLayout,
    TextView titleTextView , TextView subtitleTextView, TextView amountTextView, TextView totalTextView,MaterialToolbar materialToolbar){
super(_bindingComponent,_root, _localFieldCount);
    this.submitButton = button;
    this.statesView = defaultStatesView;
    this.layoutCategory = relativeLayout;
    this.layoutType = relativeLayout1;
    this.layoutDone = materialCardView;
    this.layoutFilter = linearLayout;
    this.textCategoryName = titleTextView;
    this.textFilterType = subtitleTextView;
    this.textProductsCount = amountTextView;
    this.addCustomButton = totalTextView;
    this.toolbar = materialToolbar;
}

public abstract void setResource(final Resource value);

public Resource getResource() {
return resource;
}

/**
 * Expects a view already inflated from the add-line-item layout, and binds it through
 * inflateInternal using DataBindingUtil's default component.
 */
public static ActivityAddLineItemBinding bind(final View _inflate) {
return inflateInternal(_inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ActivityAddLineItemBinding inflateInternal(final View _inflate,final Object _bindingComponent){
// The cast throws ClassCastException if the returned binding is not an ActivityAddLineItemBinding.
return (ActivityAddLineItemBinding) ViewDataBinding.bind(_bindingComponent, _inflate, LayoutIds.addLineItem);
}
}
