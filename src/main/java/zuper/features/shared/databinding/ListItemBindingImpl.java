package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.SharedViewIds;

/**
 * Binds no variables. Dirty bit 1 is only the full rebind from t(), and i() has nothing to write
 * but the cleared flags.
 */
public class ListItemBindingImpl extends ListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    // Slot numbers must match the casts below. rightPanel is bindings[3], the endPanel id, and
    // titleView is bindings[1], the title id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SharedViewIds.title, 1);
    sViewsWithIds.put(SharedViewIds.bottomLayout, 2);
    sViewsWithIds.put(SharedViewIds.endPanel, 3);
    sViewsWithIds.put(SharedViewIds.enterImage, 4);
    sViewsWithIds.put(SharedViewIds.countView, 5);
    sViewsWithIds.put(SharedViewIds.messageText, 6);
    sViewsWithIds.put(SharedViewIds.bottomPanel, 7);
    sViewsWithIds.put(SharedViewIds.itemImage, 8);
    sViewsWithIds.put(SharedViewIds.rightDate, 9);
    sViewsWithIds.put(SharedViewIds.rightTime, 10);
    sViewsWithIds.put(SharedViewIds.leftPanel, 11);
    sViewsWithIds.put(SharedViewIds.mainImage, 12);
    sViewsWithIds.put(SharedViewIds.primaryText, 13);
    sViewsWithIds.put(SharedViewIds.secondaryText, 14);
  }

  public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 15 is root slot 0 plus slots 1–14 above.
    this(bindingComponent, root,
        ViewDataBinding.w(bindingComponent, root, 15, sIncludes,
            sViewsWithIds));
  }

  private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[10]
    );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // root here is the View parameter, which shadows the field of the same name.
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
