/*
 * Exposes the view fields and the Resource variable that the concrete actions binding fills in.
 * Two static helpers bind an already inflated view under the notes-fragment layout id. The views
 * are fixed once in the constructor, and the variable changes only through the abstract setter.
 */
package zuper.features.invoice.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class InvoiceActionsBindingBase extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final ScreenStateBinding stateView;
  @NonNull
  public final RecyclerView recyclerView;
  
  /**
   * Written by the subclass's setResource and read back by getResource; it stays null until a
   * resource is set.
   */
  protected Resource resource;
  public abstract void setResource(@Nullable Resource resource);
  
  // Constructor
  protected InvoiceActionsBindingBase(@Nullable Object bindingComponent, @NonNull View root, 
      int localFieldCount, @NonNull FloatingActionButton fab, @NonNull ScreenStateBinding stateView,
      @NonNull RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.stateView = stateView;
        this.recyclerView = recyclerView;
  }
  
  // Binds an already inflated view using the default binding component.
  @NonNull
  public static InvoiceActionsBindingBase inflate(@NonNull View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static InvoiceActionsBindingBase inflate(@NonNull View root, @Nullable Object bindingComponent) {
    // bind looks up the binding class for this layout id and view. The cast throws
    // ClassCastException if that class does not extend this base.
    return (InvoiceActionsBindingBase)bind(bindingComponent, root, zuper.features.invoice.InvoiceLayouts.fragmentInvoiceNotes);
  }

    public Resource getResource() {
        return resource;
    }
}
