package zuper.features.auth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zuper.features.auth.AuthLayouts;
import zuper.libraries.core.ui.common.NonSwipeableViewPager;

/**
 * Data binding for the pager screen around a NonSwipeableViewPager. Both guidelines and the first
 * text view are taken as arguments but not stored.
 */
public abstract class PagerLayoutBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final View divider;

    public final TextView label;

    public final NonSwipeableViewPager viewPager;

    protected PagerLayoutBinding(final Object bindingComponent,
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
        this.label = label;
        this.viewPager = nonSwipeableViewPager;
    }

    /**
     * Binds an existing view against the pager layout ID, using the default binding component.
     */
    public static PagerLayoutBinding inflate(final View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerLayoutBinding inflate(final View view, final Object component) {
        return (PagerLayoutBinding) ViewDataBinding.bind(component, view, AuthLayouts.pagerLayout);
    }
}
