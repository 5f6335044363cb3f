/*
 * Concrete binding for fragment_add_image_dialog with nothing to bind. mapBindings fills four
 * slots: the root layout at 0 by its tag and the three LinearLayouts at 1 to 3 by id. The
 * constructor then clears the root tag and marks one full invalidation.
 */
package zuper.features.notes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import zuper.features.notes.ViewResourceIds;

public class FragmentAddImageDialogBindingImpl extends FragmentAddImageDialogBinding {
  private static final ViewDataBinding.IncludedLayouts includes =null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Slot numbers do not follow the parent's field order: slot 1 is third_layout, slot 2
    // first_layout and slot 3 second_layout. The constructor casts them back into first, second
    // and third position.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewResourceIds.third_layout, 1);
    viewsWithIds.put(ViewResourceIds.first_layout, 2);
    viewsWithIds.put(ViewResourceIds.second_layout, 3);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public FragmentAddImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private FragmentAddImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the root tag is set before the first rebind is requested.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so this only clears the flag set by invalidateAll().
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
