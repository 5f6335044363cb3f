/*
 * Binds the item_footer layout to its base binding. mapBindings gathers the previous, next and
 * submit buttons by id into a four-slot array. Unlike the chat rows, the root in slot 0 is also
 * passed to the superclass, as a LinearLayout, followed by the three buttons. No expressions are
 * bound, so the dirty flag only records a requested rebind, and executeBindings clears it.
 */
package com.miririo.util.multipageformadapter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miririo.util.multipageformadapter.R;

public class ItemFooterBindingImpl extends ItemFooterBinding {

  /**
   * Null because item_footer has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are the previous, next and submit buttons, in the order they reach super below.
    sViewsWithIds.put(R.id.button_previous, 1);
    sViewsWithIds.put(R.id.button_next, 2);
    sViewsWithIds.put(R.id.button_submit, 3);
  }
  private long mDirtyFlags = -1L;

  public ItemFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus the three buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root itself, so the cast assumes the footer layout's root is a
    // LinearLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first pass; hasPendingBindings is true until executeBindings sets the flag to
    // 0.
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
