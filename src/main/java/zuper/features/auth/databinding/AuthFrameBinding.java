/*
 * Abstract data-binding base for the onboarding layout. bind and bindWithComponent go through
 * ViewDataBinding.bind with that layout's ID and cast the result, while AuthFrameBindingImpl
 * supplies the views through the protected constructor.
 */
package zuper.features.auth.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zuper.features.auth.R;

/**
 * Binding base for R.layout.activity_onboarding. It exposes only the RelativeLayout container.
 */
public abstract class AuthFrameBinding extends ViewDataBinding {
    public final RelativeLayout container;

    /**
     * Shorthand for bindWithComponent, using the default component from DataBindingUtil.
     */
    public static AuthFrameBinding bind(View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthFrameBinding bindWithComponent(View root, Object component) {
        return (AuthFrameBinding) ViewDataBinding.bind(component, root, R.layout.activity_onboarding);
    }

    protected AuthFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout authFrame,
        FrameLayout authFooter, FrameLayout authHeader, LinearLayout authWrapper, RelativeLayout container,
        TextView footerTV, TextView headerTV) {
        // localFieldCount goes to ViewDataBinding unchanged; AuthFrameBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
