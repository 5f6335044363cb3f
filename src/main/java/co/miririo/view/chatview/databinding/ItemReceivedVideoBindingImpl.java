/*
 * Binds the item_received_video row to its base binding. mapBindings gathers the date divider,
 * avatar, user name, video image and time views into a six-slot array by id, and the constructor
 * passes slots 1 to 5 to the superclass in that order. No expressions are bound, so the dirty flag
 * only tracks a requested rebind, and executeBindings clears it.
 */
package co.miririo.view.chatview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.miririo.view.chatview.R;

public class ItemReceivedVideoBindingImpl extends ItemReceivedVideoBinding {

  /**
   * Null because item_received_video has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the bindings array. It must line up with the super argument
    // of the same place and type below.
    sViewsWithIds.put(R.id.text_date_divider, 1);
    sViewsWithIds.put(R.id.image_user, 2);
    sViewsWithIds.put(R.id.text_user_name, 3);
    sViewsWithIds.put(R.id.image_view, 4);
    sViewsWithIds.put(R.id.text_message_time, 5);
  }
  private long mDirtyFlags = -1L;

  public ItemReceivedVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 covers the root in slot 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemReceivedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding pending from the start; executeBindings later sets the flag back to 0.
    invalidateAll();
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  // no bound expressions, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
