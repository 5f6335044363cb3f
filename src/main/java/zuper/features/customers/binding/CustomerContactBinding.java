/*
 * Binds a Customer's contact details to a card of address, billing, email and phone rows, each
 * shown or hidden by its own value. The public constructor maps the layout into a 25-slot array,
 * and the private one casts the slots, handing the map card and its buttons to MapCardBinding and
 * keeping the rows here. setMapModel stores the customer, sets bit 0 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings later takes and clears the flags under the lock, and
 * when either bit is set it pushes every field to the views in one pass.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import zuper.features.customers.BindingVariables;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customer.ContactNumbers;
import zuper.libraries.data.customer.Customer;

public class CustomerContactBinding extends MapCardBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout addressLayout;
	private final LinearLayout phoneLayout;
	private final TextView phoneText;
	private final View phoneDivider;
	private final LinearLayout mobileLayout;
	private final TextView mobileText;
	private final View mobileDivider;
	private final LinearLayout faxLayout;
	private final TextView faxText;
	private final TextView addressText;
	private final View addressDivider;
	private final LinearLayout billingLayout;
	private final TextView billingText;
	private final View billingDivider;
	private final LinearLayout emailLayout;
	private final TextView emailText;
	private final View emailDivider;
	/**
	 * Guarded by this binding's monitor. setMapModel and invalidateAll write it, and
	 * executeBindings reads and resets it.
	 */
	private long dirtyFlags;
	
	public CustomerContactBinding(DataBindingComponent bindingComponent, View root) {
		// Slots run from 0 to 24. Ids in sViewsWithIds fill slots 18 to 24, and mapBindings fills
		// the rest from the layout's bound views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
	}
	
	private CustomerContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root card, and slots 18 to 24 are the map card, map view, image and four
		// action buttons. Their positions in this call must match MapCardBinding's constructor.
		super(bindingComponent, root, 0, (ImageButton) bindings[23], (ImageButton) bindings[22], (ImageButton) bindings[24], (ImageButton) bindings[21], (MaterialCardView) bindings[0], (MaterialCardView) bindings[18], (ImageView) bindings[20], (MapView) bindings[19]);
		// Overwritten at once by invalidateAll below, which leaves only the full-rebind bit.
		this.dirtyFlags = -1L;
		// Each mapped view's tag is cleared once the view has been captured.
		this.firstCard.setTag(null);
		this.addressLayout = (LinearLayout) bindings[1];
		this.addressLayout.setTag(null);
		this.phoneLayout = (LinearLayout) bindings[10];
		this.phoneLayout.setTag(null);
		this.phoneText = (TextView) bindings[11];
		this.phoneText.setTag(null);
		this.phoneDivider = (View) bindings[12];
		this.phoneDivider.setTag(null);
		this.mobileLayout = (LinearLayout) bindings[13];
		this.mobileLayout.setTag(null);
		this.mobileText = (TextView) bindings[14];
		this.mobileText.setTag(null);
		this.mobileDivider = (View) bindings[15];
		this.mobileDivider.setTag(null);
		this.faxLayout = (LinearLayout) bindings[16];
		this.faxLayout.setTag(null);
		this.faxText = (TextView) bindings[17];
		this.faxText.setTag(null);
		this.addressText = (TextView) bindings[2];
		this.addressText.setTag(null);
		this.addressDivider = (View) bindings[3];
		this.addressDivider.setTag(null);
		this.billingLayout = (LinearLayout) bindings[4];
		this.billingLayout.setTag(null);
		this.billingText = (TextView) bindings[5];
		this.billingText.setTag(null);
		this.billingDivider = (View) bindings[6];
		this.billingDivider.setTag(null);
		this.emailLayout = (LinearLayout) bindings[7];
		this.emailLayout.setTag(null);
		this.emailText = (TextView) bindings[8];
		this.emailText.setTag(null);
		this.emailDivider = (View) bindings[9];
		this.emailDivider.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public void setMapModel(Customer customer) {
		// Stored before the flag is set, so the pass that follows reads the new customer.
		this.mapModel = customer;
		synchronized (this) {
			this.dirtyFlags = dirtyFlags | 1L;
		}
		
		// Notifies observers of the customer property, then schedules executeBindings. The bit is
		// ORed in, so several calls before the pass still leave a single pending bind.
		this.notifyPropertyChanged(BindingVariables.customer);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			// The snapshot and reset happen under the lock. A setMapModel call arriving mid-bind
			// therefore sets a fresh bit and triggers another pass instead of being lost.
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Customer customer = this.mapModel;
		String address = null;
		String mobile;
		String home;
		String work;
		String billingAddress;
		String email;
		// bit 0: customer changed, bit 1: full rebind
		if ((dirty & 3L) != 0L) {
			ContactNumbers contactNo;
			// A null customer, or one without contact numbers, leaves the matching strings null
			// rather than failing.
			if (customer != null) {
				contactNo = customer.getCustomerContactNo();
				email = customer.getCustomerEmail();
				billingAddress = customer.getBillingAddress();
				address = customer.getCustomerAddress();
			} else {
				contactNo = null;
				email = null;
				billingAddress = null;
				address = null;
			}
			
			if (contactNo != null) {
				mobile = contactNo.getMobile();
				home = contactNo.getHome();
				work = contactNo.getWork();
			} else {
				mobile = null;
				home = null;
				work = null;
			}
		} else {
			mobile = null;
			work = null;
			billingAddress = null;
			email = null;
			home = null;
		}
		
		if ((dirty & 3L) != 0L) {
			// Each row's layout, text and divider take the same string, so a row and its divider
			// show or hide together. The fax row has no divider.
			BindingUtils.setVisibleIfNotEmpty(this.addressLayout, address);
			BindingUtils.setVisibleIfNotEmpty(this.phoneLayout, mobile);
			TextViewBindingAdapter.setText(this.phoneText, mobile);
			BindingUtils.setVisibleIfNotEmpty(this.phoneDivider, mobile);
			BindingUtils.setVisibleIfNotEmpty(this.mobileLayout, home);
			TextViewBindingAdapter.setText(this.mobileText, home);
			BindingUtils.setVisibleIfNotEmpty(this.mobileDivider, home);
			BindingUtils.setVisibleIfNotEmpty(this.faxLayout, work);
			TextViewBindingAdapter.setText(this.faxText, work);
			TextViewBindingAdapter.setText(this.addressText, address);
			BindingUtils.setVisibleIfNotEmpty(this.addressDivider, address);
			BindingUtils.setVisibleIfNotEmpty(this.billingLayout, billingAddress);
			TextViewBindingAdapter.setText(this.billingText, billingAddress);
			BindingUtils.setVisibleIfNotEmpty(this.billingDivider, billingAddress);
			BindingUtils.setVisibleIfNotEmpty(this.emailLayout, email);
			TextViewBindingAdapter.setText(this.emailText, email);
			BindingUtils.setVisibleIfNotEmpty(this.emailDivider, email);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from any setter or invalidateAll call until the next executeBindings clears the
			// flags.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which drops bit 0. Bit 1 alone still passes the mask of 3,
			// so the next pass rebinds everything.
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	static {
		sIncludes = null;
		// Only the map card views are found by id, in slots 18 to 24; slots 1 to 17 are the
		// contact rows.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(CustomerViewIds.mapCard, 18);
		sViewsWithIds.put(CustomerViewIds.mapView, 19);
		sViewsWithIds.put(CustomerViewIds.mapImage, 20);
		sViewsWithIds.put(CustomerViewIds.firstMapActionButton, 21);
		sViewsWithIds.put(CustomerViewIds.secondMapActionButton, 22);
		sViewsWithIds.put(CustomerViewIds.thirdMapActionButton, 23);
		sViewsWithIds.put(CustomerViewIds.fourthMapActionButton, 24);
	}
}
