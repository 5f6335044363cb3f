/*
 * Renders a Job into a card. setItem stores the item and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the flags under the lock, and if either bit
 * is set it reads the item's fields and writes them out: the title with its work order prefix goes
 * to the number text, the category to the body text, and the status to the secondary text through
 * BindingUtils.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.activity.Job;

public class JobCardBindingImpl extends JobCardBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Slots 4 to 6 come from this id table. Slot 0 is the root card, and slots 1 to 3 are the
		// views that are bound or tagged in the layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(JobViewIds.job_card_content, 4);
		sViewsWithIds.put(JobViewIds.job_card_primary_text, 5);
		sViewsWithIds.put(JobViewIds.job_card_image, 6);
	}
	
	// views
	private final TextView numberText;
	
	private final TextView bodyText;
	
	/**
	 * Bit 0x1 means the item changed and bit 0x2 means a full invalidation. The starting value -1
	 * keeps every bit set until the first rebind.
	 */
	private long dirtyFlags = -1;
	
	public JobCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	
	@Override
	public void setItem(Job Item) {
		this.mItem = Item;
		synchronized(this) {
			// Marks the item as changed. notifyPropertyChanged then tells listeners, and
			// requestRebind schedules executeBindings.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		// Copies and zeroes the flags while holding the lock. A setItem that arrives during this
		// pass then sets fresh bits and causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		Job anItem = mItem;
		String statusType = null;
		String statusName = null;
		Integer workOrderNumber = null;
		String title = null;
		String statusColor = null;
		String categoryName = null;
		
		// The mask 0x3 matches either the item bit or the invalidate bit. With a null item, every
		// field stays null.
		if((dirtyFlags & 0x3L) != 0) {

 			if (anItem != null) {
				// read Item.statusType
				statusType = anItem.getStatusType();
				// read Item.statusName
				statusName = anItem.getStatusName();
				// read Item.workOrderNumber
				workOrderNumber = anItem.getWorkOrderNumber();
				// read Item.title
				title = anItem.getTitle();
				// read Item.statusColor
				statusColor = anItem.getStatusColor();
				// read Item.categoryName
				categoryName = anItem.getCategoryName();
			}

            // For work order 42 and title Fix pump, the result is #42 Fix pump. With no number the
            // result is only the title, and with no title it is #42 followed by a space. The
            // literal text null never appears.
            String workOrderPrefix  = workOrderNumber != null ? "#" + workOrderNumber + " " : "";

			// prefix the title with the work order number
            title = workOrderPrefix + (title != null ? title : "");
		}
		
		// batch finished
		if((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, title);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, categoryName);
			// The secondary text shows the status. Its name, type and colour all go to
			// BindingUtils in one call.
			BindingUtils.setStatusText(this.secondaryTextView, statusName, statusType, statusColor);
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
			// Sets only the invalidate bit. The 0x3 checks in executeBindings still match, so a
			// rebind after this reapplies the current item.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	
	private JobCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Arguments follow the base constructor's order: the card from slot 0, the image from 6,
		// the layout from 4, the primary text from 5 and the secondary text from 2.
		super(bindingComponent, root, 0, (MaterialCardView) bindings[0],(ImageView) bindings[6], (LinearLayout) bindings[4],
				(TextView) bindings[5],
				(TextView) bindings[2]);
		this.cardView.setTag(null);
		// Slots 1 and 3 are kept only as private fields, so callers cannot reach the number text
		// or the body text directly.
		this.numberText = (TextView) bindings[1];
		this.numberText.setTag(null);
		this.bodyText = (TextView) bindings[3];
		this.bodyText.setTag(null);
		this.secondaryTextView.setTag(null);
		setRootTag(root);
		invalidateAll();
		
	}
}
