/*
 * Binds a job row on the route timeline that embeds an included job card layout with its own
 * binding. The static tables put the included card in slot 1 and the time marker, distance and
 * time views in slots 2 to 4. The constructor passes 1 as the local field count, registers the
 * card as a contained binding, then invalidates. Rebind calls are forwarded to the card:
 * invalidateAll invalidates it, executeBindings runs its bindings, and hasPendingBindings also
 * checks whether the card has pending changes.
 */
package zuper.features.jobsUiShared.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.vipulasri.timelineview.TimelineView;

import zuper.features.jobsUiShared.ViewIds;
import zuper.features.shared.databinding.JobCardBaseBinding;

public class ItemJobRouteTimelineJobBinding extends ItemJobRouteTimelineJobBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: root 0, the included item_job_card binding 1 (inside root 0), then the view ids
    // in slots 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The arguments are: index 0 is the parent view that holds the include, "item_job_card" is the
    // include's layout name, 1 is its slot, and the shared item_job_card id is the layout whose
    // binding fills that slot.
    sIncludes.setIncludes(0, new String[]{"item_job_card"}, new int[]{1}, new int[]{zuper.features.shared.LayoutIds.item_job_card});

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.timeMarker, 2);
    sViewsWithIds.put(ViewIds.textDistance, 3);
    sViewsWithIds.put(ViewIds.textTime, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // pending-rebind flags
  private long dirtyFlags = -1;

  public ItemJobRouteTimelineJobBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 must exceed both the include slot 1 and the highest view slot 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemJobRouteTimelineJobBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (JobCardBaseBinding) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TimelineView) bindings[2]
        );
    // Registers the included card as a child of this binding. This must run after super(), which
    // assigns card.
    setContainedBinding(this.card);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs after this binding's flag is cleared, so the included card's pending changes are
    // applied in the same pass.
    executeBindingsOn(card);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending even when only the card has changes, so anyone waiting on this row also
    // waits for its card.
    if(card.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The card is invalidated as well, so the next executeBindings pass also refreshes the
    // included card.
    card.invalidateAll();
    requestRebind();
  }
}
