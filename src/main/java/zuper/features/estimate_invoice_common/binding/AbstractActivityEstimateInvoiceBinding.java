/*
 * Declares the views of the estimate-invoice list screen and the Resource bound to them. How a
 * Resource reaches the views is left to a subclass through setResource. The static bind methods
 * attach to an already inflated view and return the binding that the data binding library maps to
 * that layout, cast to this type.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.estimate_invoice_common.LayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class AbstractActivityEstimateInvoiceBinding extends ViewDataBinding {
  public final ScreenStateBinding screenState;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * Last value given to setResource, returned by getResource; null until first set.
   */
  protected Resource mResource;

  protected AbstractActivityEstimateInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScreenStateBinding screenState, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenState = screenState;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setResource(Resource resource);

  public static AbstractActivityEstimateInvoiceBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractActivityEstimateInvoiceBinding bind(View view, Object component) {
    // The cast holds only when the binding registered for this layout id extends this class.
    return (AbstractActivityEstimateInvoiceBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_estimate_invoice);
  }

    public Resource getResource() {
        return mResource;
    }
}
