/*
 * Base binding for the asset detail layout. It exposes the included states binding, the recycler
 * view and the toolbar, holds the Resource model for subclasses, and offers bind helpers that
 * attach a binding to a view that is already inflated.
 */
package zuper.features.asset.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.asset.LayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class AssetDetailBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setModel; getModel returns the last value set, and null until then.
   */
  protected Resource model;

  public final ScreenStateBinding states;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  protected AssetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScreenStateBinding states, RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.states = states;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setModel(Resource model);

  public Resource getModel() {
    return model;
  }

  /**
   * Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
   */
  public static AssetDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssetDetailBinding bind(View view, Object component) {
    // The cast relies on the data binding mapper returning an AssetDetailBinding for
    // LayoutIds.ACTIVITY_ASSET_DETAIL, which DataBinderMapperImpl does by building
    // AssetDetailBindingImpl.
    return (AssetDetailBinding) ViewDataBinding.bind(component, view, LayoutIds.ACTIVITY_ASSET_DETAIL);
  }
}
