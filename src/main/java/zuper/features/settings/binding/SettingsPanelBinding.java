/*
 * Declares a settings panel's included screen-state binding and its linear container, plus one
 * Resource variable that subclasses apply. The bind methods attach an existing settings_panel view
 * tree to this type.
 */
package zuper.features.settings.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zuper.features.settings.LayoutResources;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class SettingsPanelBinding extends ViewDataBinding {
    protected Resource mResource;

    public final ScreenStateBinding layoutStates;

    /**
     * The container has no binding expressions, so its children are not managed by this binding.
     */
    public final LinearLayout container;

    protected SettingsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ScreenStateBinding layoutStates, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStates = layoutStates;
        this.container = container;
    }

    public static SettingsPanelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsPanelBinding bind(View view, Object component) {
        // The view must be the root of a settings_panel layout; the returned binding is cast to
        // this abstract type.
        return (SettingsPanelBinding) ViewDataBinding.bind(component, view, LayoutResources.settings_panel);
    }

    public abstract void setResource(Resource Resource);
}
