/*
 * Binds a customer address card item that has three text views and a barrier, and no bound
 * variables. mapBindings fills five slots: the card in slot 0 is the root, and the barrier and the
 * first, second and third texts come from slots 3, 2, 4 and 1. The pending flag starts at -1,
 * invalidateAll sets it to 1, and executeBindings clears it.
 */
package zuper.features.jobsUiShared.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.jobsUiShared.ViewIds;

public class ItemCustomerAddressBinding extends ItemCustomerAddressBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.third_text, 1);
    sViewsWithIds.put(ViewIds.first_text, 2);
    sViewsWithIds.put(ViewIds.barrier, 3);
    sViewsWithIds.put(ViewIds.second_text, 4);
  }

  // pending-rebind flags
  private long dirtyFlags = -1;

  public ItemCustomerAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover index 0 plus the four id-mapped views, the highest at index 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCustomerAddressBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[3]
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
        // Here the root is the card itself, so its tag is cleared through the base class's card
        // field instead of a separate rootLayout field.
        this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
