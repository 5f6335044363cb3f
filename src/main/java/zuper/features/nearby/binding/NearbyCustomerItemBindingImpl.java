/*
 * Writes a NearByCustomer's full name and address into the item's text views and keeps a long of
 * dirty flags to decide when to do it. setCustomer sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object's lock,
 * then writes the texts if either bit was set. The constructor locates the views with mapBindings
 * and then invalidates, so the first pass always writes the views.
 */
package zuper.features.nearby.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.features.nearby.NearByLimits;
import zuper.features.nearby.NearbyViewIds;
import zuper.libraries.data.model.nearby.NearByCustomer;

public class NearbyCustomerItemBindingImpl extends NearbyCustomerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with ids go to slots 3 to 5; slots 0 to 2 hold the root card and the two text views
    // that executeBindings fills.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(NearbyViewIds.address_text, 3);
    sViewsWithIds.put(NearbyViewIds.directions_button, 4);
    sViewsWithIds.put(NearbyViewIds.call_button, 5);
  }

  @Override
  public void setCustomer(@Nullable NearByCustomer Customer) {
    this.mCustomer = Customer;
    // The flag is set under the same lock that executeBindings uses, so a change made while a pass
    // is running is not lost.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers under the property id held in NearByLimits.ITEM_LIMIT.
    notifyPropertyChanged(NearByLimits.ITEM_LIMIT);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared in one locked step; a setCustomer after this point sets the
      // bit again and causes another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    NearByCustomer customer = mCustomer;
    String customerCustomerAddress = null;
    // The mask 0x3 covers the variable bit and the invalidate-all bit. For example, after
    // setCustomer the flags are 0x1, and 0x1 & 0x3 = 1, so the views are written.
    long dirtyFlagsOrInVariableIds = dirtyFlags & 0x3L;
    String customerFullName;
    // A null customer leaves both strings null, so the text views are cleared rather than left
    // with stale text.
    if (dirtyFlagsOrInVariableIds != 0L && customer != null) {
      // read Customer.fullName
      customerFullName = customer.getFullName();
      // read Customer.customerAddress
      customerCustomerAddress = customer.getCustomerAddress();
    } else {
      customerFullName = null;
    }
    if (dirtyFlagsOrInVariableIds != 0L) {
      TextViewBindingAdapter.setText(this.nameText, customerFullName);
      // distanceText gets the customer address, not a distance.
      TextViewBindingAdapter.setText(this.distanceText, customerCustomerAddress);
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
        // This assigns rather than ORs, but 0x2 alone still passes the 0x3 mask, so a full write
        // follows.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }


  // dirty flag
  private  long dirtyFlags = -1;

  public NearbyCustomerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // 6 is the slot count, for indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NearbyCustomerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast assumes the view in that slot has the stated type, and the order follows the
    // superclass parameters.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[4]
        , (MaterialCardView) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to find these views.
    this.cardView.setTag(null);
    this.nameText.setTag(null);
    this.distanceText.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the first pass has every view to write to.
    invalidateAll();
  }
}
