/*
 * Holds the views of a customer list row, which are a card with an image and four text views, and
 * creates them by inflating the customerItem layout. The overload without a component fills in
 * DataBindingUtil's default component and delegates to the component overload. That overload calls
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package zuper.features.customers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.customers.CustomerLayouts;

public abstract class CustomerItemBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final ShapeableImageView image;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView extraText;

    protected CustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, ShapeableImageView image, TextView titleText,
            TextView subtitleText, TextView detailText, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    public static CustomerItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps its LayoutInflater meaning: when true, the new row is added to root
        // straight away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomerItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the layout id maps to a binding of this type, and a mismatch
        // throws ClassCastException here.
        return (CustomerItemBinding) ViewDataBinding.inflateInternal(inflater, CustomerLayouts.customerItem, root, attachToRoot, component);
    }
}
