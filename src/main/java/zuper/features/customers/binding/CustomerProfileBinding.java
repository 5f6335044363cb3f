/*
 * Binds a Customer to a profile card, setting names, company and category as text and controlling
 * whether the details area and dividers are visible. setCustomerProfile stores the customer, sets
 * bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings snapshots and
 * clears those bits, then records each null or empty test as a pair of higher bits in its local
 * copy. From those bits it derives one visibility for the description views and one flag for the
 * category/company divider, and it applies everything only when bit 0 or bit 1 was set.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import zuper.features.customers.BindingVariables;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customer.Category;
import zuper.libraries.data.customer.Customer;

public class CustomerProfileBinding extends CustomerProfileBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	
	private final TextView firstNameText;
	private final TextView lastNameText;
	private final TextView companyText;
	private final TextView categoryText;
	private final View divider2;
	private long dirtyFlags;
	
	public CustomerProfileBinding(DataBindingComponent bindingComponent, View root) {
		// There are 19 slots: slot 0 is the root card, slots 8 to 18 come from the id table, and
		// the rest are filled from the layout's bound views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	
	private CustomerProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 5 and 6 go to the base as divider and detailsLayout, while slots 1 to 4 and 7 stay
		// here as private views.
		super(bindingComponent, root, 0, (ChipGroup) bindings[12], (View) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (MaterialCardView) bindings[0], (LinearLayout) bindings[11], (RelativeLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[13], (View) bindings[14], (View) bindings[15], (android.widget.FrameLayout) bindings[16], (View) bindings[17], (View) bindings[18]);
		this.dirtyFlags = -1L;
		this.divider.setTag(null);
		this.detailsLayout.setTag(null);
		this.cardView.setTag(null);
		this.firstNameText = (TextView) bindings[1];
		this.firstNameText.setTag(null);
		this.lastNameText = (TextView) bindings[2];
		this.lastNameText.setTag(null);
		this.companyText = (TextView) bindings[3];
		this.companyText.setTag(null);
		this.categoryText = (TextView) bindings[4];
		this.categoryText.setTag(null);
		this.divider2 = (View) bindings[7];
		this.divider2.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public void setCustomerProfile(Customer customer) {
		// Stored before the bit is set, so the scheduled pass reads the new customer. A null
		// customer is accepted, and every text is then bound as null.
		this.customer = customer;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		
		notifyPropertyChanged(BindingVariables.customer);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			// Reset under the lock, so a setter running during the pass sets a fresh bit and
			// triggers another pass.
			dirty = this.dirtyFlags;
			dirtyFlags = 0L;
		}
		
		Customer customer = this.customer;
		String categoryName = null;
		boolean dividerVisible = false;
		long customerMask = dirty & 3L;
		String lastName;
		String firstName;
		String description;
		boolean hasCategory;
		boolean hasDescription;
		String companyName;
		if (customerMask != 0L) {
			Category category;
			if (customer != null) {
				lastName = customer.getCustomerLastName();
				firstName = customer.getCustomerFirstName();
				companyName = customer.getCustomerCompanyName();
				category = customer.getCustomerCategoryEntity();
				description = customer.getCustomerDescription();
			} else {
				lastName = null;
				firstName = null;
				companyName = null;
				category = null;
				description = null;
			}
			
			if (category != null) {
				categoryName = category.getCategoryName();
			}
			
			// Null checks are kept apart from the values because an empty string still counts as
			// present here. Empty strings are ruled out only by the isEmpty tests below.
			hasCategory = category != null;
			hasDescription = description != null;
			// the higher bits mark which conditional expressions have to be evaluated
			if (customerMask != 0L) {
				if (hasCategory) {
					dirty |= 0x80L;
				} else {
					dirty |= 0x40L;
				}
			}
			
			if ((dirty & 3L) != 0L) {
				if (hasDescription) {
					dirty |= 0x20L;
				} else {
					dirty |= 0x10L;
				}
			}
		} else {
			lastName = null;
			firstName = null;
			companyName = null;
			description = null;
			hasCategory = false;
			hasDescription = false;
		}
		
		boolean hasCategoryName = (dirty & 0x80L) != 0L && categoryName != null;
		
		boolean descriptionNotEmpty;
		if ((dirty & 0x20L) != 0L) {
			// Example: a description of "" sets 0x20, so this yields false. Bit 1024 is then
			// recorded and descriptionVisibility becomes 8, hiding detailsLayout and divider2. A
			// null description never reaches this test.
			descriptionNotEmpty = !(description != null ? description.isEmpty() : false);
		} else {
			descriptionNotEmpty = false;
		}
		
		long descriptionMask = dirty & 3L;
		int descriptionVisibility;
		if (descriptionMask != 0L) {
			if (!hasDescription) {
				descriptionNotEmpty = false;
			}
			
			if (!hasCategory) {
				hasCategoryName = false;
			}
			
			if (descriptionMask != 0L) {
				dirty |= descriptionNotEmpty ? 2048L : 1024L;
			}
			
			if ((dirty & 3L) != 0L) {
				if (hasCategoryName) {
					dirty |= 0x2000L;
				} else {
					dirty |= 0x1000L;
				}
			}
			
			// 0 and 8 are View.VISIBLE and View.GONE as taken by setVisibility.
			if (descriptionNotEmpty) {
				descriptionVisibility = 0;
			} else {
				descriptionVisibility = 8;
			}
		} else {
			descriptionVisibility = 0;
			hasCategoryName = false;
		}
		
		boolean categoryNotEmpty;
		if ((dirty & 0x2000L) != 0L) {
			categoryNotEmpty = !(categoryName != null ? categoryName.isEmpty() : false);
		} else {
			categoryNotEmpty = false;
		}
		
		long categoryMask = dirty & 3L;
		if (categoryMask != 0L) {
			if (!hasCategoryName) {
				categoryNotEmpty = false;
			}
			
			if (categoryMask != 0L) {
				if (categoryNotEmpty) {
					dirty |= 0x200L;
				} else {
					dirty |= 0x100L;
				}
			}
		} else {
			categoryNotEmpty = false;
		}
		
		// the company name is only checked when no category name is shown
		long companyMask = dirty & 0x100L;
		boolean hasCompanyName;
		if (companyMask != 0L) {
			if (customer != null) {
				companyName = customer.getCustomerCompanyName();
			}
			
			hasCompanyName = companyName != null;
			if (companyMask != 0L) {
				if (hasCompanyName) {
					dirty |= 8L;
				} else {
					dirty |= 4L;
				}
			}
		} else {
			hasCompanyName = false;
		}
		
		// Example: no category and a company name of "Depot" gives bits 0x40, 0x1000, 0x100 and
		// then 8, so this is true and the divider is shown.
		boolean companyNotEmpty = (dirty & 8L) != 0L ? !(companyName != null ? companyName.isEmpty() : false) : false;
		if ((dirty & 0x100L) == 0L || !hasCompanyName) {
			companyNotEmpty = false;
		}
		
		long bindMask = dirty & 3L;
		if (bindMask != 0L) {
			// The divider is shown when the category name is non-empty, or, failing that, when the
			// company name is non-empty.
			dividerVisible = categoryNotEmpty ? true : companyNotEmpty;
		}
		
		// When neither bit 0 nor bit 1 was set, no view is touched and the defaults above are
		// discarded.
		if (bindMask != 0L) {
			BindingUtils.setVisibleOrGone(this.divider, dividerVisible);
			this.detailsLayout.setVisibility(descriptionVisibility);
			// Each text, null included, goes to BindingUtils.setTextOrDash. The category text is
			// the category's name, which is null when the customer has no category.
			BindingUtils.setTextOrDash(this.firstNameText, firstName);
			BindingUtils.setTextOrDash(this.lastNameText, lastName);
			BindingUtils.setTextOrDash(this.companyText, companyName);
			BindingUtils.setTextOrDash(this.categoryText, categoryName);
			this.divider2.setVisibility(descriptionVisibility);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending from any setter or invalidateAll call until executeBindings clears the
			// flags.
			return this.dirtyFlags != 0L;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags with bit 1 alone. That bit passes every mask of 3 and so forces
			// the whole chain above.
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	static {
		sIncludes = null;
		// Slots here must match the casts in the private constructor; slots 13 to 18 are passed to
		// the base only.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(CustomerViewIds.profileTitleText, 8);
		sViewsWithIds.put(CustomerViewIds.profileHeaderLayout, 9);
		sViewsWithIds.put(CustomerViewIds.profileContentLayout, 10);
		sViewsWithIds.put(CustomerViewIds.profileFooterLayout, 11);
		sViewsWithIds.put(CustomerViewIds.tagChipGroup, 12);
		sViewsWithIds.put(zuper.features.customers.R.id.textInactive, 13);
		sViewsWithIds.put(zuper.features.customers.R.id.layoutCategoryCompanyName, 14);
		sViewsWithIds.put(zuper.features.customers.R.id.dividerCategoryCompanyName, 15);
		sViewsWithIds.put(zuper.features.customers.R.id.layoutWebView, 16);
		sViewsWithIds.put(zuper.features.customers.R.id.layoutCustomerDescription, 17);
		sViewsWithIds.put(zuper.features.customers.R.id.layoutTags, 18);
	}
}
