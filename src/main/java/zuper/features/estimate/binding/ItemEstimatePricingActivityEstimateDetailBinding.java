/*
 * Binds the pricing card on the estimate detail screen, finding its container and its title, value
 * and total text views, each with a label, by id in an eight-slot array with slot 0 as the card
 * root. The dirty flag only tracks whether a pass was requested. executeBindings writes to no view
 * and just clears that flag.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate.ResourceIds;
import zuper.libraries.data.estimate.EstimateDetail;

public class ItemEstimatePricingActivityEstimateDetailBinding extends ItemEstimatePricingBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps all seven inner views by id; none is found by binding tag.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ResourceIds.pricingValueLabel, 1);
    viewIdMap.put(ResourceIds.pricingValue, 2);
    viewIdMap.put(ResourceIds.pricingTitleLabel, 3);
    viewIdMap.put(ResourceIds.pricingTitle, 4);
    viewIdMap.put(ResourceIds.pricingContainer, 5);
    viewIdMap.put(ResourceIds.pricingTotalLabel, 6);
    viewIdMap.put(ResourceIds.pricingTotal, 7);
  }

  private final MaterialCardView root;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
   */
  private long dirtyFlags = -1;

  public ItemEstimatePricingActivityEstimateDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Running the bindings only marks the card as up to date.
      dirtyFlags = 0;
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  private ItemEstimatePricingActivityEstimateDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
    this.root = (MaterialCardView) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root view so lookups from that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setEstimateDetail(EstimateDetail value) {
  }
}
