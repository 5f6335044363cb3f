/*
 * Binds the address picker bottom sheet layout, which has no bound variables. The public
 * constructor maps the view tree into a three-slot array: the title goes in slot 1 and the
 * container in slot 2, as set in sViewsWithIds. It then hands both to BaseBottomSheetBinding. The
 * long dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package zuper.features.jobsUiShared.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.jobsUiShared.ViewIds;

public class BottomSheetAddressPickerBinding extends BaseBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.title, 1);
    sViewsWithIds.put(ViewIds.container, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // pending-rebind flags
  private long dirtyFlags = -1;

  public BottomSheetAddressPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root at index 0 plus the two id-mapped views, whose highest index is
    // 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BottomSheetAddressPickerBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The inner root's layout tag is removed once it has been mapped, and setRootTag then records
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
