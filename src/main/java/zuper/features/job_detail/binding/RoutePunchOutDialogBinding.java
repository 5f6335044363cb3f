/*
 * Declares the view holder for the route punch-out dialog. A subclass supplies the button, the
 * icon, a LottieAnimationView and two text views. The static inflate helpers build the dialog from
 * a LayoutInflater, optionally attaching it to a parent.
 */
package zuper.features.job_detail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import zuper.features.job_detail.JobDetailLayouts;

/**
 * Binding of the route punch-out dialog. Only the action button and the icon are kept as fields.
 */
public abstract class RoutePunchOutDialogBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;

    /**
     * The subclass passes views positionally from its bindings array, so this parameter order must
     * match its casts.
     */
    protected RoutePunchOutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button, ImageView icon, LottieAnimationView imageView
            , TextView stateText, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
    }



    @NonNull
    public static RoutePunchOutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Convenience overload that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RoutePunchOutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates JobDetailLayouts.job_detail_item into root, attaching it when attachToRoot is
        // true. The type argument only fixes the declared return type; the object returned is the
        // binding the library creates for that layout.
        return ViewDataBinding.<RoutePunchOutDialogBinding>inflateInternal(inflater, JobDetailLayouts.job_detail_item, root,
                attachToRoot, component);
    }

}
