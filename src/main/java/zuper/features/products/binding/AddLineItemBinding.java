package zuper.features.products.binding;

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

/**
 * Abstract binding for the add line item layout. The Impl subclass supplies the views and applies
 * resource to the states view.
 */
public abstract class AddLineItemBinding extends ViewDataBinding {
public final MaterialButton submitButton;

public final DefaultStatesView statesView;

public final RelativeLayout topLayout;

public final RelativeLayout bottomLayout;

public final MaterialCardView cardView;

public final LinearLayout linearLayout;

public final TextView titleText;

public final TextView subtitleText;

public final TextView amountText;

public final TextView totalText;

public final MaterialToolbar toolbar;

/**
 * Holds the last value given to setResource; the Impl reads it when bindings are applied.
 */
protected Resource resource;

/**
 * Parameter order decides which view becomes which field, so callers must pass views in exactly
 * this order.
 */
protected AddLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,AppBarLayout appBarLayout, MaterialButton button, FrameLayout frameLayout, DefaultStatesView defaultStatesView, RelativeLayout relativeLayout, RelativeLayout relativeLayout1, MaterialCardView materialCardView, LinearLayout linearLayout,
    TextView titleTextView , TextView subtitleTextView, TextView amountTextView, TextView totalTextView,MaterialToolbar materialToolbar){
super(_bindingComponent,_root, _localFieldCount);
    this.submitButton = button;
    this.statesView = defaultStatesView;
    this.topLayout = relativeLayout;
    this.bottomLayout = relativeLayout1;
    this.cardView = materialCardView;
    this.linearLayout = linearLayout;
    this.titleText = titleTextView;
    this.subtitleText = subtitleTextView;
    this.amountText = amountTextView;
    this.totalText = totalTextView;
    this.toolbar = materialToolbar;
}

public abstract void setResource(final Resource value);

public static AddLineItemBinding inflate(final View _inflate) {
return inflateInternal(_inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static AddLineItemBinding inflateInternal(final View _inflate,final Object _bindingComponent){
// The cast throws ClassCastException if the returned binding is not an AddLineItemBinding.
return (AddLineItemBinding) ViewDataBinding.bind(_bindingComponent, _inflate, LayoutIds.addLineItem);
}
}
