/*
 * Writes a NearByJob's address, title and status into the job item views, and tracks the need to
 * do so in a long of dirty flags. setJob sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the flags under the object's lock and, if
 * either bit was set, writes addressText and jobTitleText and passes status, status type and
 * status colour to BindingUtils.setStatusText. The constructor locates the views with mapBindings
 * and invalidates, so the first pass always writes the views.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.nearby.NearByLimits;
import zuper.features.nearby.NearbyViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.model.nearby.NearByJob;

public class NearbyJobItemBindingImpl extends NearbyJobItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with ids use slots 4 to 9. Slots 0 to 3 hold the root card and the three text views
    // written in executeBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(NearbyViewIds.job_barrier, 4);
    sViewsWithIds.put(NearbyViewIds.date_text, 5);
    sViewsWithIds.put(NearbyViewIds.icon_view, 6);
    sViewsWithIds.put(NearbyViewIds.price_text, 7);
    sViewsWithIds.put(NearbyViewIds.directions_button, 8);
    sViewsWithIds.put(NearbyViewIds.call_button, 9);
  }

  @Override
  public void setJob(@Nullable NearByJob Job) {
    this.mJob = Job;
    // Taken under the same lock as executeBindings, so a change made during a pass sets the bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers under the property id held in NearByLimits.PAGE_LIMIT.
    notifyPropertyChanged(NearByLimits.PAGE_LIMIT);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared in one locked step.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    zuper.libraries.data.model.nearby.NearByJob job = this.mJob;
    java.lang.String jobCustomerAddress = null;
    java.lang.String jobStatusType;
    java.lang.String jobStatus;
    java.lang.String jobJobTitle;
    java.lang.String jobStatusColor;

    // Masks the variable bit 0x1 and the invalidate-all bit 0x2. For example, flags 0x2 after
    // construction give 0x2 & 0x3 = 2, so the views are written even with a null job.
    long dirtyFlagsOrInVariableIds = dirtyFlags & 0x3L;
    // A null job leaves all five strings null, so the item's texts are cleared.
    if (dirtyFlagsOrInVariableIds != 0L && job != null) {
      // read Job.customerAddress
      jobCustomerAddress = job.getCustomerAddress();
      // read Job.statusType
      jobStatusType = job.getStatusType();
      // read Job.status
      jobStatus = job.getStatus();
      // read Job.jobTitle
      jobJobTitle = job.getJobTitle();
      // read Job.statusColor
      jobStatusColor = job.getStatusColor();
    } else {
      jobStatusType = null;
      jobStatus = null;
      jobJobTitle = null;
      jobStatusColor = null;
    }
    if (dirtyFlagsOrInVariableIds != 0L) {
      TextViewBindingAdapter.setText(this.addressText, jobCustomerAddress);
      // The status text receives three inputs at once: status, statusType and statusColor.
      BindingUtils.setStatusText(this.statusText, jobStatus, jobStatusType, jobStatusColor);
      TextViewBindingAdapter.setText(this.jobTitleText, jobJobTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns 0x2 rather than OR-ing it, and 0x2 still passes the mask in
        // executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = -1;

  public NearbyJobItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // 10 is the slot count, for indexes 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private NearbyJobItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order follows the superclass parameters; for example, slot 4 is the barrier and
    // slot 1 is jobTitleText. Each cast assumes that view type.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (ImageButton) bindings[9]
        , (ImageButton) bindings[8]
        , (MaterialCardView) bindings[0]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the four tags that mapBindings used to find views without ids.
    this.cardView.setTag(null);
    this.addressText.setTag(null);
    this.statusText.setTag(null);
    this.jobTitleText.setTag(null);
    setRootTag(root);
    // Called last, after every view field is assigned.
    invalidateAll();
  }
}
