/*
 * Declares the data-binding type for a status panel. It has a Lottie loading animation, bindings
 * for two included error layouts, an info text, and one bound variable of type Resource. setState
 * is left to the subclass, which stores the value and schedules a rebind. getState returns that
 * stored value. The static helpers attach a binding to an existing view using the status layout
 * id.
 */
package zuper.features.auth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import zuper.features.auth.AuthLayouts;
import zuper.libraries.core.bindings.SecondaryToggleButtonBinding;
import zuper.libraries.core.bindings.ToggleButtonBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class StatusLayoutBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;

    /**
     * offlineErrorLayout and serverErrorLayout hold the nested bindings of the included layouts,
     * not plain views.
     */
    public final ToggleButtonBinding offlineErrorLayout;

    public final SecondaryToggleButtonBinding serverErrorLayout;

    public final TextView infoText;

    /**
     * The bound variable. It is null until setState is called, and the subclass reads it in
     * executeBindings.
     */
    protected Resource state;

    protected StatusLayoutBinding(final Object bindingComponent,
                                  final View root,
                                  final int localFieldCount,
                                  final LottieAnimationView loadingAnimation,
                                  final ToggleButtonBinding offlineErrorLayout,
                                  final SecondaryToggleButtonBinding serverErrorLayout,
                                  final TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.offlineErrorLayout = offlineErrorLayout;
        this.serverErrorLayout = serverErrorLayout;
        this.infoText = infoText;
    }

    public abstract void setState(Resource resource);

    public Resource getState() {
        return state;
    }

    /**
     * Delegates to the two-argument overload, using DataBindingUtil's default component.
     */
    public static StatusLayoutBinding inflate(final View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the view and the status layout id to ViewDataBinding.bind. The cast assumes the
     * binding registered for that layout id is a StatusLayoutBinding.
     */
    @Deprecated
    public static StatusLayoutBinding inflate(final View view, final Object component) {
        return (StatusLayoutBinding) ViewDataBinding.bind(component, view, AuthLayouts.statusLayout);
    }
}
