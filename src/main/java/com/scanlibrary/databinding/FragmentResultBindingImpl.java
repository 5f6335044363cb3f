/*
 * Builds the result screen's binding from an inflated root view. The public constructor has
 * ViewDataBinding.mapBindings collect views into an array, with slot 0 for the root and slots 1 to
 * 11 for the ids listed in sViewsWithIds. The private constructor then casts each slot into the
 * parent's fields. The dirty flag starts set and is cleared only by executeBindings.
 */
package com.scanlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scanlibrary.R;

public class FragmentResultBindingImpl extends FragmentResultBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The numbers are array slots, not ids. For example, R.id.cancel_button goes to bindings[1],
    // which the private constructor casts to ImageButton for cancelButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.crop_button, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.right_layout, 4);
    sViewsWithIds.put(R.id.rotate_right_button, 5);
    sViewsWithIds.put(R.id.left_layout, 6);
    sViewsWithIds.put(R.id.rotate_left_button, 7);
    sViewsWithIds.put(R.id.bottom_layout, 8);
    sViewsWithIds.put(R.id.preview_image, 9);
    sViewsWithIds.put(R.id.toolbar_layout, 10);
    sViewsWithIds.put(R.id.image_view, 11);
  }
  /**
   * Overwritten with 0x1L by invalidateAll() at the end of every constructor.
   */
  private long mDirtyFlags = -1L;

  public FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 is the array size: the root at slot 0 plus the 11 entries in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the parent's parameter order. For example, bindings[3], the
    // content_layout, fills the contentLayout parameter, and bindings[0], the root, becomes
    // rootLayout as a RelativeLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the tag that getDataBinder checked on the root. setRootTag then attaches this binding
    // to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so every field is set before a rebind is requested.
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

  // whether bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings() clears the flags.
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
