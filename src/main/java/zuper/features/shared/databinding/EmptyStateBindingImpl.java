package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.shared.SharedViewIds;

public class EmptyStateBindingImpl extends EmptyStateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SharedViewIds.emptyContainer, 1);
  }

  public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 2 covers slot 0, the root, and slot 1, the emptyContainer.
    this(bindingComponent, root,
        ViewDataBinding.w(bindingComponent, root, 2, sIncludes,
            sViewsWithIds));
  }

  private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.RelativeLayout) bindings[1]
    );
    // this.root is the inherited field, already set from bindings[0]. The bare root passed to D is
    // the View parameter.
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
