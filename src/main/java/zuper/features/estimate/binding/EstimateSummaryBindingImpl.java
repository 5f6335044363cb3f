/*
 * Fills an estimate summary card from a single Estimate. The setter stores the value, marks it
 * dirty, notifies listeners and requests a rebind. executeBindings snapshots the flags, reads the
 * customer name, estimate date, creator, status and number, and writes five text views from them.
 * With a null summary the strings stay null and the number stays 0, so dateView shows "0".
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate.ResourceIds;
import zuper.features.estimate_invoice_common.ui.EstimateStatusViews;
import zuper.libraries.data.estimate.Estimate;

public class EstimateSummaryBindingImpl extends EstimateSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 are the views found by id: arrow, total, badge, barrier, divider and icon. The
     * five text views that receive data, at slots 1 to 5, are bound views instead, which is why
     * only they and the root have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.summaryArrow, 6);
        sViewsWithIds.put(ResourceIds.summaryTotal, 7);
        sViewsWithIds.put(ResourceIds.summaryBadge, 8);
        sViewsWithIds.put(ResourceIds.summaryBarrier, 9);
        sViewsWithIds.put(ResourceIds.summaryDivider, 10);
        sViewsWithIds.put(ResourceIds.summaryIcon, 11);
    }

    private final com.google.android.material.card.MaterialCardView mboundView0;
    private long mDirtyFlags = -1L;



    public EstimateSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve entries: root 0, the five bound text views 1 to 5, and the six views with ids 6
        // to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EstimateSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: barrier 9, divider 10, icon 11, arrow 6, badge 8, then titleView 5,
        // valueView 2, dateView 1, totalView 7, noteView 3 and statusView 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.dateView.setTag(null);
        this.noteView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setSummary(Estimate summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.summary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flag 0x1 marks a new summary and 0x2 a full rebind from invalidateAll(). Either bit, tested through
        // 0x3, rebinds all five text views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Estimate summary = this.summary;
        String summaryContactFirstName2 = null;
        java.lang.String summaryEstimateDateApi2String = null;
        zuper.libraries.data.customfield.User summaryCreatedBy = null;
        java.lang.String summaryEstimateDateApi2 = null;
        java.lang.String summaryCustomerName = null;
        java.lang.String summaryEstimateStatusApi = null;
        java.lang.String summaryEstimateDateApi = null;
        // These defaults remain when summary is null: null for every string and 0 for the number.
        int summaryEstimateNo = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // All five reads are guarded together, so a null summary skips every getter and
                // keeps the defaults above.
                if (summary != null) {
                    // read summary.customerName
                    summaryCustomerName = summary.getCustomerName();
                    // read summary.estimateDate
                    summaryEstimateDateApi = summary.getEstimateDate();
                    // read summary.createdBy
                    summaryCreatedBy = summary.getCreatedBy();
                    // read summary.estimateStatus
                    summaryEstimateStatusApi = summary.getEstimateStatus();
                    // read summary.estimateNo
                    summaryEstimateNo = summary.getEstimateNo();
                }


                // read DateUtils2.toDisplayDate(summary.estimateDate)
                summaryEstimateDateApi2 = zuper.libraries.data_room.util.DateUtils2.toDisplayDate(summaryEstimateDateApi);


                // read String.valueOf(summary.estimateNo)
                summaryEstimateDateApi2String = java.lang.String.valueOf(summaryEstimateNo);



            if((dirtyFlags & 0x3L) != 0) {
                // A null createdBy leaves the first name null rather than throwing.
                if(summaryCreatedBy != null) {
                    // read summary.createdBy.firstName
                    summaryContactFirstName2 = summaryCreatedBy.getFirstName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleView gets the creator's first name, valueView the customer name, dateView the
            // estimate number, noteView the status through bindEstimateStatus, and statusView the
            // display-formatted estimate date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, summaryContactFirstName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, summaryCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, summaryEstimateDateApi2String);
            EstimateStatusViews.bindEstimateStatus(this.noteView, summaryEstimateStatusApi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, summaryEstimateDateApi2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit; this drops no pending summary change, because
                // either bit rebinds the same five views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
