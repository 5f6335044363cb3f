/*
 * Binds one estimate list card, writing the estimate's customer name, its creator's first name and
 * its status into three views. setEstimate stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the estimate once, extracts the three values and applies them
 * in a single pass. Views at slots 1 to 3 are located by their binding tags and all others by id
 * through viewIdMap, within an eleven-slot array. Full invalidation sets bit 0x2, which the same
 * 0x3 mask also matches.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate.ResourceIds;
import zuper.features.estimate_invoice_common.ui.EstimateStatusViews;
import zuper.libraries.data.customfield.User;
import zuper.libraries.data.estimate.Estimate;

public class ItemEstimateFragmentEstimatesBinding extends EstimateListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Id-to-slot map for views that carry no bound value; slots 1 to 3 are absent because those
   * views are found by tag.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ResourceIds.itemInfoText, 4);
    viewIdMap.put(ResourceIds.itemIcon, 5);
    viewIdMap.put(ResourceIds.itemSubtitleText, 6);
    viewIdMap.put(ResourceIds.itemBarrier, 7);
    viewIdMap.put(ResourceIds.itemDivider, 8);
    viewIdMap.put(ResourceIds.itemSecondaryIcon, 9);
    viewIdMap.put(ResourceIds.itemDetailText, 10);
  }

  private final MaterialCardView root;

  /**
   * Bit 0x1 means a new estimate and 0x2 a full invalidation; -1 keeps the card pending until the
   * constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  public ItemEstimateFragmentEstimatesBinding(DataBindingComponent _bindingComponent,
      View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 11, includes, viewIdMap));
  }

  @Override
  public void setEstimate(Estimate value) {
    this.estimate = value;
    synchronized(this) {
      // OR-ing keeps a pending full invalidation intact.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.estimate);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the lock means a setEstimate during the pass sets new bits and schedules
      // another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These stay null when the estimate or its creator is null, and the views are then set from
    // null; for example, an estimate without a creator still binds its name and status, while the
    // first name stays null.
    java.lang.String estimateCustomerName = null;
    User estimateCreatedBy = null;
    java.lang.String estimateCreatedByFirstName = null;
    Estimate estimate = this.estimate;
    java.lang.String estimateEstimateStatus = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (estimate != null) {
        estimateCustomerName = estimate.getCustomerName();
        estimateCreatedBy = estimate.getCreatedBy();
        estimateEstimateStatus = estimate.getEstimateStatus();
      }
      // Checked apart from the estimate so a missing creator does not stop the other two fields
      // from binding.
      if(estimateCreatedBy != null) {
        estimateCreatedByFirstName = estimateCreatedBy.getFirstName();
      }
    }

    // With invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is non-zero, so the views are
    // refreshed from whatever estimate is currently held, possibly null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(createdByView, estimateCreatedByFirstName);
      TextViewBindingAdapter.setText(customerNameView, estimateCustomerName);
      // The status string goes through a shared helper rather than being set as plain text.
      EstimateStatusViews.bindEstimateStatus(statusView, estimateEstimateStatus);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 replaces a pending 0x1, but 2 alone still matches the 0x3 mask, so nothing is
      // skipped.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  private ItemEstimateFragmentEstimatesBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Barrier) bindings[7], (View) bindings[8], (ImageView) bindings[9], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
    this.root = (MaterialCardView) bindings[0];
    this.root.setTag(null);
    // Clears the binding tags that were used to find these three views during mapping.
    this.createdByView.setTag(null);
    this.customerNameView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
