/*
 * Renders a Job into the detail card. setItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots the flags under the lock and reads the title, status, address, prefix
 * and work order number. It builds a work order label from the prefix and number, and when either
 * bit is set it writes the title, status, address and label into four text views.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.activity.Job;

public class JobDetailBindingImpl extends JobDetailBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// These ids take slots 5 to 11. Slot 0 is the root card, and slots 1 to 4 are the four
		// text views that receive data.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(JobViewIds.job_detail_second_image, 5);
		sViewsWithIds.put(JobViewIds.job_detail_barrier, 6);
		sViewsWithIds.put(JobViewIds.job_detail_detail_text, 7);
		sViewsWithIds.put(JobViewIds.job_detail_first_image, 8);
		sViewsWithIds.put(JobViewIds.job_detail_subtitle_text, 9);
		sViewsWithIds.put(JobViewIds.job_detail_second_button, 10);
		sViewsWithIds.put(JobViewIds.job_detail_first_button, 11);
	}
	
	/**
	 * The starting value -1 leaves every bit set, so the first pass binds everything.
	 */
	private long dirtyFlags = -1;
	public JobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	
	@Override
	public void setItem(Job Item) {
		this.mItem = Item;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		// Takes the flags and clears them inside the lock, so a setItem during this pass schedules
		// a new one instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		Job anItem = mItem;
		String statusName = null;
		String prefix = null;
		Integer workOrderNumber = null;
		String title = null;
		String statusColor = null;
		String location = null;
		String statusType = null;
		
		boolean AnItemPrefixNull = false;
		
		// The mask 0x3 matches a new item or a full invalidation. A null item leaves every field
		// null, which gives prefix == null below.
		if((dirtyFlags & 0x3L) != 0) {
			
			if(anItem != null) {
				// read Item.statusName
				statusName = anItem.getStatusName();
				// read Item.prefix
				prefix = anItem.getPrefix();
				// read Item.workOrderNumber
				workOrderNumber = anItem.getWorkOrderNumber();
				// read Item.title
				title = anItem.getTitle();
				// read Item.statusColor
				statusColor = anItem.getStatusColor();
				// read Item.formattedAddress
				location = anItem.getFormattedAddress();
				// read Item.statusType
				statusType = anItem.getStatusType();

			}
			
			// Worked values: with prefix null and number 7 the label is #7, with prefix WO and
			// number 7 it is #WO7, and with no number it is empty whatever the prefix.
			AnItemPrefixNull = prefix == null;
			if((dirtyFlags & 0x3L) != 0) {
				if(AnItemPrefixNull) {
					dirtyFlags |= 0x8L;
				}else {
					dirtyFlags |= 0x4L;
				}
			}
		}
		// item.prefix == null ? "" : item.prefix
		String itemPrefix1 = AnItemPrefixNull ? "" : prefix;
		// #item.prefix == null ? "" : item.prefix
		itemPrefix1 = '#' + itemPrefix1;
		// #item.prefix == null ? "" : item.prefix + item.workOrderNumber
		String workOrderPrefix = workOrderNumber != null ? itemPrefix1 + workOrderNumber : "";
		
		// batch finished
		if((dirtyFlags & 0x3L) != 0) {
			// The title goes to titleText, the status to dateText, the formatted address to
			// locationText and the work order label to salaryText.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
			BindingUtils.setStatusText(this.dateText, statusName, statusType, statusColor);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, location);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, workOrderPrefix);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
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
	
	private JobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Arguments follow the base constructor's order. The barrier is slot 6, the buttons are 11
		// and 10, the card is 0, the images are 8 and 5, and the texts are 4, 9, 7, 2, 3 and 1.
		super(bindingComponent, root, 0, (Barrier) bindings[6],
				(ImageButton) bindings[11],
				(ImageButton) bindings[10],
				(MaterialCardView) bindings[0],
				(ImageView) bindings[8],
				(ImageView) bindings[5],
				(TextView) bindings[4],
				(TextView) bindings[9],
				(TextView) bindings[7],
				(TextView) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[1]);
		// Clears the layout tags on the card and on the four bound text views, then tags the root
		// as belonging to this binding.
		this.cardView.setTag(null);
		this.titleText.setTag(null);
		this.dateText.setTag(null);
		this.locationText.setTag(null);
		this.salaryText.setTag(null);
		setRootTag(root);
		invalidateAll();
		
	}
}
