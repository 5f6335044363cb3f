/*
 * Base type for the home layout's binding. It holds the layout's images, state include, retry
 * button, text views and toolbar as public final fields, plus a bindable Resource that subclasses
 * apply to those views. The static inflate methods attach a binding to a root view that already
 * exists rather than inflating a new one.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.home.HomeLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final ShapeableImageView coverImage;
    @NonNull public final ScreenStateBinding layoutStates;
    @NonNull public final MaterialButton retryButton;
    // TextView
    @NonNull public final TextView dateText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView categoryText;
    @NonNull public final TextView footerText;
    @NonNull public final MaterialToolbar toolbar;
    /**
     * Backs the BR.resource property. HomeBindingImpl writes it in setResource and then requests a
     * rebind.
     */
    @Bindable protected Resource mResource;

    /**
     * Subclasses pass in the views they found in the root, plus a local field count for the base
     * class. Each view is stored unchanged.
     */
    protected HomeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ShapeableImageView avatarImage,
            ShapeableImageView coverImage,
            ScreenStateBinding layoutStates,
            MaterialButton retryButton,
            TextView dateText,
            TextView subtitleText,
            TextView titleText,
            TextView categoryText,
            TextView footerText,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.layoutStates = layoutStates;
        this.retryButton = retryButton;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.categoryText = categoryText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    public Resource getResource() {
        return mResource;
    }

    public abstract void setResource(Resource resource);

    /** Binds the given root view with the default binding component. */
    public static HomeBinding inflate(@NonNull View _viewRoot) {
        return HomeBinding.inflateInternal(_viewRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is internal to binding library. DO NOT use. Binds the given root view with
     * the given binding component.
     */
    @Deprecated
    public static HomeBinding inflateInternal(@NonNull View _viewRoot, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind looks up the binding for HomeLayoutIds.home on this root. The cast
        // holds only when that binding is a HomeBinding.
        return (HomeBinding)
                ViewDataBinding.bind(_bindingComponent, _viewRoot, HomeLayoutIds.home);
    }
}
