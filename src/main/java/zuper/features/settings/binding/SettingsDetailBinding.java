/*
 * Declares the views and the two variables, a Resource and a UserDetails, for a settings detail
 * screen that shows a user's profile fields beneath an included screen-state layout. Subclasses
 * resolve the views and apply the variables. The static bind methods attach an existing view tree
 * to this binding type.
 */
package zuper.features.settings.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.settings.LayoutResources;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.companyprefs.UserDetails;
import zuper.libraries.data.resource2.Resource;

public abstract class SettingsDetailBinding extends ViewDataBinding {
    /**
     * Holds the current resource, which the subclass reads on each rebind to drive the included
     * state layout and the scrolling content.
     */
    protected Resource mResource;

    /**
     * Supplies the name, employee code, designation, phone and email texts. It may be null, and
     * then those texts receive null.
     */
    protected UserDetails mUserDetails;

    public final ImageButton backButton;

    public final ImageView icon;

    public final ShapeableImageView image;

    /**
     * Binding of the included layout_states layout, exposed so that callers can reach its views
     * directly.
     */
    public final ScreenStateBinding layoutStates;

    public final TextView emailText;

    public final TextView emailLabel;

    public final TextView workPhoneText;

    public final TextView empCodeText;

    public final TextView empCodeLabel;

    public final TextView designationText;

    public final TextView homePhoneText;

    public final TextView homePhoneLabel;

    public final TextView fullNameText;

    public final TextView fullNameLabel;

    // titleText and subtitleText are static views that get no field.
    protected SettingsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, ImageView icon, ShapeableImageView image, ScreenStateBinding layoutStates,
        TextView emailText, TextView emailLabel, TextView workPhoneText, TextView empCodeText,
        TextView empCodeLabel, TextView titleText, TextView designationText, TextView homePhoneText,
        TextView homePhoneLabel, TextView subtitleText, TextView fullNameText, TextView fullNameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.image = image;
        this.layoutStates = layoutStates;
        this.emailText = emailText;
        this.emailLabel = emailLabel;
        this.workPhoneText = workPhoneText;
        this.empCodeText = empCodeText;
        this.empCodeLabel = empCodeLabel;
        this.designationText = designationText;
        this.homePhoneText = homePhoneText;
        this.homePhoneLabel = homePhoneLabel;
        this.fullNameText = fullNameText;
        this.fullNameLabel = fullNameLabel;
    }

    /**
     * Uses the default component set through DataBindingUtil, which is null when none has been
     * set.
     */
    public static SettingsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsDetailBinding bind(View view, Object component) {
        // The view must be the root of a settings_detail layout; the returned binding is cast to
        // this abstract type.
        return (SettingsDetailBinding) ViewDataBinding.bind(component, view, LayoutResources.settings_detail);
    }

    /**
     * The setters record the value and schedule a rebind; they do not update the views
     * immediately.
     */
    public abstract void setResource(Resource resource);

    public abstract void setUserDetails(UserDetails userDetails);
}
