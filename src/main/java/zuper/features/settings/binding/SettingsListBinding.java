/*
 * Exposes the settings list screen's add button, list and included state layout. It declares a
 * Resource state variable whose setter the implementation provides, and bind attaches the binding
 * to an inflated settings list layout.
 */
package zuper.features.settings.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.settings.LayoutResources;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class SettingsListBinding extends ViewDataBinding {

  public final FloatingActionButton btAdd;
  /**
   * This is the binding of an included layout rather than a View.
   */
  public final ScreenStateBinding states;
  public final RecyclerView rv;
  /**
   * Holds the last Resource passed to setState, and is null until set.
   */
  protected Resource mState;

  protected SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btAdd, ScreenStateBinding states,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.states = states;
    this.rv = rv;
  }

  public abstract void setState(Resource State);

  public static SettingsListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsListBinding bind(View view, Object component) {
    return (SettingsListBinding)ViewDataBinding.bind(component, view, LayoutResources.settingsList);
  }
}
