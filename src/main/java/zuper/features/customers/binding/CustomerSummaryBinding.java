/*
 * Binds a JobContract to a summary card, filling only firstText through
 * BindingAdapters.setContractText; the other texts are exposed by the base but not bound here.
 * setCustomerSummary stores the contract, sets bit 0 and requests a rebind, while invalidateAll
 * sets bit 1. executeBindings clears both bits before binding.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.customers.BindingVariables;
import zuper.features.customers.CustomerViewIds;
import zuper.features.shared.binding.BindingAdapters;
import zuper.libraries.data.activity.JobContract;

public class CustomerSummaryBinding extends CustomerSummaryBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	
	private long dirtyFlags;
	
	public CustomerSummaryBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: 0 is the card and 1 is firstText, while slots 2 to 5 come from the id table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	
	private CustomerSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 is passed as secondText and slot 2 as thirdText, matching the id table, where
		// summarySecondText maps to 3.
		super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
		this.dirtyFlags = -1L;
		this.cardView.setTag(null);
		this.firstText.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public void setCustomerSummary(JobContract contract) {
		customer = contract;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		
		// Notifies under the jobContract variable id, then schedules the binding pass.
		this.notifyPropertyChanged(BindingVariables.jobContract);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		JobContract contract = this.customer;
		// Runs when either bit was set, and a null contract is passed to setContractText as is.
		if ((dirty & 3L) != 0L)
			BindingAdapters.setContractText(this.firstText, contract);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 alone still passes the mask of 3, so a full rebind also rebinds firstText.
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(CustomerViewIds.summaryThirdText, 2);
		sViewsWithIds.put(CustomerViewIds.summarySecondText, 3);
		sViewsWithIds.put(zuper.features.customers.R.id.textServiceContractTitle, 4);
		sViewsWithIds.put(zuper.features.customers.R.id.textExpiryDate, 5);
	}
}
