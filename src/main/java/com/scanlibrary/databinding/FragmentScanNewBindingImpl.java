/*
 * Builds the scan screen's binding from an inflated root view. mapBindings fills a five-slot
 * array, with the root at slot 0 and four id'd views in slots 1 to 4. The constructor hands four
 * of them to FragmentScanNewBinding and keeps the root privately. Dirty flags start set and are
 * cleared by executeBindings, since no expressions are bound.
 */
package com.scanlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scanlibrary.R;

public class FragmentScanNewBindingImpl extends FragmentScanNewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.crop_frame, 2);
    sViewsWithIds.put(R.id.scan_image, 3);
    sViewsWithIds.put(R.id.polygon_view, 4);
  }
  /**
   * Starts as -1 and is replaced with 0x1L by invalidateAll in the constructor. Either way it is
   * non-zero until executeBindings runs.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout mboundView0;

  public FragmentScanNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentScanNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, the view with R.id.scan_image sits in bindings[3] and becomes the imageView
    // field.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.scanlibrary.PolygonView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout tag that getDataBinder checked. setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
