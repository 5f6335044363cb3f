package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.shared.SharedViewIds;

public class DialogButtonsBindingImpl extends DialogButtonsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    // Slot numbers are not in button order: firstButton is 2, secondButton 1 and thirdButton 3.
    // The casts below follow these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SharedViewIds.secondButton, 1);
    sViewsWithIds.put(SharedViewIds.firstButton, 2);
    sViewsWithIds.put(SharedViewIds.thirdButton, 3);
  }

  public DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 4 is root slot 0 plus the three button slots.
    this(bindingComponent, root,
        ViewDataBinding.w(bindingComponent, root, 4, sIncludes,
            sViewsWithIds));
  }

  private DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[0],
        (com.google.android.material.button.MaterialButton) bindings[2],
        (com.google.android.material.button.MaterialButton) bindings[1],
        (com.google.android.material.button.MaterialButton) bindings[3]
    );
    // this.root is the LinearLayout field set from bindings[0]. Bare root is the View parameter.
    this.root.setTag(null);
    D(root);
    t();
  }

  @Override
  public void t() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    z();
  }

  @Override
  public boolean r() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void i() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
