/*
 * Concrete binding for the job detail item layout that only captures views. It has no variables
 * and no includes, so a binding pass does nothing beyond clearing a single dirty bit. mapBindings
 * fills a 12-slot array with the root at slot 0 and views with ids at slots 1 to 11, and the
 * private constructor unpacks it by index. invalidateAll sets the bit and schedules one pass, and
 * that pass resets it.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class JobDetailItemBindingImpl extends JobDetailItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, so the binding reports pending work until the first pass.
   */
  private long mDirtyFlags = -1;

  static {
    // No layout is included, so mapBindings gets null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.timeline, 1);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.card, 2);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.subtitle, 3);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.secondLayout, 4);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.primaryDropdown, 5);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.thirdLayout, 6);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.secondaryDropdown, 7);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.firstLayout, 8);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.textInput, 9);
    // The view with id actionButton fills slot 10, and the constructor passes that slot as button.
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.actionButton, 10);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.titleText, 11);
  }

  public JobDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count of 12 is the root plus the eleven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With nothing to bind, a pass only clears the flag, after which hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit used here; any nonzero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private JobDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 since nothing is observed. The indices follow the static map, for
    // example slot 2 for the card and slot 3 for the subtitle.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.widget.AutoCompleteTextView) bindings[5]
        , (android.widget.AutoCompleteTextView) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (com.github.vipulasri.timelineview.TimelineView) bindings[1]
        );
    // The root was found by its tag, and the tag is cleared once the view is held.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which only clears the flag.
    invalidateAll();
  }
}
