/*
 * Concrete binding for item_add_image_activity_new_note with nothing to bind. mapBindings fills
 * two slots: the ConstraintLayout root at 0 by its tag and the ImageView at 1 by the
 * add_image_view id.
 */
package zuper.features.notes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.notes.ViewResourceIds;

public class ItemAddImageActivityNewNoteBindingImpl extends ItemAddImageActivityNewNoteBinding {
  private static final ViewDataBinding.IncludedLayouts includes =null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewResourceIds.add_image_view, 1);
  }

  private final ConstraintLayout rootLayout;

  /**
   * All bits are set at first. The constructor's invalidateAll() narrows this to 0x1, and
   * executeBindings() clears it.
   */
  private long dirtyFlags = -1L;

  public ItemAddImageActivityNewNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ItemAddImageActivityNewNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a pass only clears the flag. hasPendingBindings() then returns
    // false until the next invalidateAll().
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

  /**
   * Sets the single pending flag, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
