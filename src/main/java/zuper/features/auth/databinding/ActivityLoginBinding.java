/*
 * Base binding for the login screen, holding the image, divider, title text, view pager and
 * mode-toggle button of the bound layout. bind() turns an already inflated view into one of these,
 * through the default component and the pager layout id. Of the constructor's view arguments,
 * topGuideline, bottomGuideline and textView are accepted but not stored, and titleText holds the
 * label argument.
 */
package zuper.features.auth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.features.auth.AuthLayouts;
import zuper.libraries.core.ui.common.NonSwipeableViewPager;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final View divider;

    public final TextView titleText;

    public final NonSwipeableViewPager viewpager;

    /** The training-mode toggle; not in the Impl's id map, so it is found by its id here. */
    public final MaterialButton buttonToggleMode;

    protected ActivityLoginBinding(final Object bindingComponent,
                                 final View root,
                                 final int localFieldCount,
                                 final ImageView imageView,
                                 final Guideline topGuideline,
                                 final Guideline bottomGuideline,
                                 final View divider,
                                 final TextView textView,
                                 final TextView label,
                                 final NonSwipeableViewPager nonSwipeableViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        // titleText is set from label, not from the textView argument.
        this.titleText = label;
        this.viewpager = nonSwipeableViewPager;
        // findViewById returns null when the root has no view with this id, so buttonToggleMode
        // can be null.
        this.buttonToggleMode = root.findViewById(zuper.features.auth.R.id.button_toggle_mode);
    }

    public static ActivityLoginBinding bind(final View view) {
        // Goes straight to inflate below, so the layout id used is AuthLayouts.pagerLayout.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(final View view, final Object component) {
        // The cast assumes the binding built for pagerLayout on this view is an
        // ActivityLoginBinding; a different binding type would throw ClassCastException.
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, AuthLayouts.pagerLayout);
    }
}
