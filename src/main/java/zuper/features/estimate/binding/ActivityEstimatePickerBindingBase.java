/*
 * Base type for the picker screen exposing its floating action button, included state binding,
 * list and toolbar as public final fields, and holding the Resource variable. setResource is
 * abstract so the concrete binding can mark its dirty bit and schedule a rebind. getResource
 * returns the last value stored, which is null until one is set. The static bind overloads attach
 * to an inflated view by layout id ACTIVITY_ESTIMATE_PICKER and cast the result.
 */
package zuper.features.estimate.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.features.estimate.EstimateLayouts;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class ActivityEstimatePickerBindingBase extends ViewDataBinding {
  public final FloatingActionButton floatingActionButton;

  public final ScreenStateBinding stateBinding;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * Set through the subclass's setResource and read once per pass by its executeBindings.
   */
  protected Resource resource;

  protected ActivityEstimatePickerBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton floatingActionButton,
      ScreenStateBinding stateBinding, RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.stateBinding = stateBinding;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static ActivityEstimatePickerBindingBase bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimatePickerBindingBase bind(View view, Object component) {
    return (ActivityEstimatePickerBindingBase) ViewDataBinding.bind(component, view, EstimateLayouts.ACTIVITY_ESTIMATE_PICKER);
  }

  public abstract void setResource(Resource resource);

    public Resource getResource() {
        return resource;
    }
}
