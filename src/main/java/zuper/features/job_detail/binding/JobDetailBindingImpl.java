/*
 * Concrete binding for the job detail layout, which keeps the included state layout and a card in
 * step with one Resource. The constructor maps the inflated tree into a 15-slot array: tagged
 * views at 0 to 2, the included state layout at 3, and views with ids at 4 to 14. It then marks
 * everything dirty. setResource records the value, sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits and pushes the resource into both views. The
 * included binding is flushed on each pass and is counted in hasPendingBindings.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.resource2.Resource;

public class JobDetailBindingImpl extends JobDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x2 marks a new resource and bit 0x4 a full invalidation. Starting at -1 sets every bit,
   * so hasPendingBindings reports true until the first pass.
   */
  private long mDirtyFlags = -1;

  private final CoordinatorLayout mboundView0;

  private final FrameLayout mboundView1;

  /**
   * The card that executeBindings passes to setVisibilityForStatus together with the resource.
   */
  private final MaterialCardView mboundView2;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The view at slot 1 holds one include of layout_states, and that include's binding lands at
    // slot 3.
    sIncludes.setIncludes(1, new String[]{"layout_states"}, new int[]{3}, new int[]{zuper.libraries.core.CoreLayoutIds.layout_states});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 14 are found by view id; slots 0 to 2 are not in this map and are found by tag
    // instead.
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.toolbar, 4);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.inputLayout, 5);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.dropdown, 6);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.container, 7);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.descriptionLayout, 8);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.descriptionInput, 9);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.salaryLayout, 10);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.salaryInput, 11);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.titleLayout, 12);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.titleInput, 13);
    sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.button, 14);
  }

  public JobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and returns an Object array of 15 entries, which the private
    // constructor below unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  @Override
  public void setResource(@Nullable Resource resource) {
    // The field is written before the flag is set, so the pass the flag triggers reads the new
    // value.
    this.resource = resource;
    synchronized (this) {
      // The OR keeps any other pending bit, such as 0x4 from invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(zuper.features.job_detail.BindingIds.resource);
    // This only schedules executeBindings; the views change later, not within this call.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the lock means that a setResource arriving during this pass
      // sets its bit again and gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final Resource resource = this.resource;
    // The mask 0x6 matches both a new resource (0x2) and a full invalidation (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      // Both views get the same local snapshot of resource, which may be null, so they agree
      // within one pass even if setResource runs again meanwhile.
      this.layoutStates.setState(resource);

        zuper.libraries.core.ui.common.BindingUtils.setVisibilityForStatus(this.mboundView2, zuper.libraries.data.resource2.Status2.SUCCESS, resource);
    }
    // This runs outside the flag check, so changes pending only in the included binding are still
    // applied.
    ViewDataBinding.executeBindingsOn(layoutStates);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A change pending only in the included layout also counts as pending work here.
    if (layoutStates.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment drops a pending 0x2 bit, but 0x4 alone still triggers the full update in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    // Invalidates the included layout as well, so both redraw on the next pass.
    layoutStates.invalidateAll();
    requestRebind();
  }

  private JobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count. The indices must match the slots set up in the static
    // block, for example 14 for the button and 3 for the included state binding.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (android.widget.AutoCompleteTextView) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (zuper.libraries.core.bindings.ScreenStateBinding) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
        );
    // Registers the included binding as a child of this one.
    this.setContainedBinding(this.layoutStates);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // This view was found by its tag, and the tag is cleared once the view is held in a field; the
    // same holds for slots 1 and 2.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so it can be looked up from the root later.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, which pushes the current resource.
    invalidateAll();
  }
}
