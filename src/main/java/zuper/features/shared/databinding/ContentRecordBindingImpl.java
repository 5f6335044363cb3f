package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.SharedViewIds;

/**
 * Binds no variables, so the only dirty state is the full-rebind bit 1 set by t(), and i() has
 * nothing to write except clearing it.
 */
public class ContentRecordBindingImpl extends ContentRecordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    // Each slot number here must match the index cast in the private constructor; for example,
    // headerView is slot 7 and arrives as bindings[7]. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SharedViewIds.title, 1);
    sViewsWithIds.put(SharedViewIds.bottomLayout, 2);
    sViewsWithIds.put(SharedViewIds.centerPanel, 3);
    sViewsWithIds.put(SharedViewIds.recordButtonIcon, 4);
    sViewsWithIds.put(SharedViewIds.titleAuthor, 5);
    sViewsWithIds.put(SharedViewIds.titleText, 6);
    sViewsWithIds.put(SharedViewIds.headerView, 7);
    sViewsWithIds.put(SharedViewIds.rightPanel, 8);
    sViewsWithIds.put(SharedViewIds.recordImage, 9);
    sViewsWithIds.put(SharedViewIds.recordMessage, 10);
    sViewsWithIds.put(SharedViewIds.timeNextToProfile, 11);
    sViewsWithIds.put(SharedViewIds.footerView, 12);
    sViewsWithIds.put(SharedViewIds.leftPanel, 13);
    sViewsWithIds.put(SharedViewIds.mainImage, 14);
    sViewsWithIds.put(SharedViewIds.primaryText, 15);
    sViewsWithIds.put(SharedViewIds.secondaryText, 16);
  }

  public ContentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 17 is slot 0 for the root plus slots 1–16 above. Adding a view needs a new slot and a larger
    // count.
    this(bindingComponent, root,
        ViewDataBinding.w(bindingComponent, root, 17, sIncludes,
            sViewsWithIds));
  }

  private ContentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.view.View) bindings[7],
        (android.view.View) bindings[12],
        (android.widget.ImageView) bindings[14],
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[1]
    );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Inside this constructor, bare root names the View parameter, which shadows the field, so
    // this call gets the parameter, not this.root.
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
