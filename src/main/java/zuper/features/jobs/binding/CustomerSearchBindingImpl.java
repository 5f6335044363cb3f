/*
 * Turns one Resource status into view state for the search screen. The constructor maps the
 * inflated views into an eight-slot array, hands them to the base class and marks everything
 * dirty. setStatus and invalidateAll record what changed in a bit mask and request a rebind.
 * executeBindings later reads and clears that mask under a lock, then writes to the views. The
 * state layout is a nested binding, so invalidation, pending checks and execution are each
 * forwarded to it.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

/**
 * Binds a Resource status into the customer search screen. It drives the included state layout
 * and the recycler view's visibility.
 */
public class CustomerSearchBindingImpl extends CustomerSearchBinding {
  /**
   * Slot 0 is the root, 1 the recycler view, 2 the included state layout, and 3 to 7 the views
   * with ids.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(8);
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {2},
        new int[] {CoreLayoutIds.layout_states});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(JobViewIds.content_layout, 3);
    sViewsWithIds.put(JobViewIds.title_input, 4);
    sViewsWithIds.put(JobViewIds.submit_button, 5);
    sViewsWithIds.put(JobViewIds.card_view, 6);
    sViewsWithIds.put(JobViewIds.save_button, 7);
  }

  // Dirty flags: 0x2 status, 0x4 full rebind
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootContainer;

  public CustomerSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    );
  }

  /**
   * Passes 1 as the local field count. Slots 0 and 1 are not in the id map and are found by their
   * binding tags, which the constructor clears once it holds the views.
   */
  private CustomerSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[7]
        , (MaterialCardView) bindings[6]
        , (TextInputEditText) bindings[4]
        , (ExtendedFloatingActionButton) bindings[5]
        , (ConstraintLayout) bindings[3]
        , (ScreenStateBinding) bindings[2]
        , (RecyclerView) bindings[1]
    );
    setContainedBinding(this.stateLayout);
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks a full rebind, so the first pass runs the status block even if setStatus is never
    // called, binding a null status.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: the full-rebind bit alone selects every block, and it also
      // replaces the initial -1.
      mDirtyFlags = 4L;
    }
    stateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // A pending change inside the state layout alone still makes this report true.
    if (stateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setStatus(Resource status) {
    this.status = status;
    // Sets bit 0x2 under the same lock that executeBindings uses. Several calls before the next
    // pass collapse into one bind of the latest value.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.status);
    super.requestRebind();
  }

  /**
   * 0x6 means status (0x2) or full rebind (0x4). With flags 0x2, 0x2 & 0x6 = 0x2 and the status
   * block runs. The recycler view's visibility is judged against Status2.SUCCESS.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copies and clears the mask in one locked step, so a setStatus that arrives during this pass
    // sets its bit again for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Resource status = this.status;
    if ((dirtyFlags & 0x6L) != 0L) {
      this.stateLayout.setState(status);
      BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, status);
    }
    // Runs the included binding after setState has given it the new status, on every pass.
    executeBindingsOn(stateLayout);
  }
}
