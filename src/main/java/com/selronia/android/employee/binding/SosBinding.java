/*
 * Concrete binding for the SOS layout with no bound variables. It locates the views by id and
 * hands them to AbstractSosBinding. It tracks only whether a rebind is pending, using a dirty-flag
 * field guarded by synchronized(this).
 */
package com.selronia.android.employee.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.selronia.android.employee.R;

public class SosBinding extends AbstractSosBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_placeholder, 1);
    sViewsWithIds.put(R.id.text_dont_worry, 2);
    sViewsWithIds.put(R.id.ripple, 3);
    sViewsWithIds.put(R.id.image_sos_button, 4);
    sViewsWithIds.put(R.id.text_sos, 5);
    sViewsWithIds.put(R.id.text_info, 6);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Non-zero means a rebind is pending. It starts at -1, invalidateAll sets it to 1, and
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public SosBinding(DataBindingComponent bindingComponent, View root) {
    // The array has seven slots: the root plus the six ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the slot numbers in sViewsWithIds, for example slot 4 is
    // image_sos_button and slot 3 is the ripple. The 0 means there are no observable local fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ShapeRipple) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables there is nothing to apply, so running the bindings only clears the
      // pending flag.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // The flag is set under the lock before the rebind is requested, so hasPendingBindings reports
    // true until executeBindings runs.
    requestRebind();
  }
}
