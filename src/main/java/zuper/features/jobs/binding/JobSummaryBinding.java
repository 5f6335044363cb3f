/*
 * Finds every view of the job summary layout by id and passes them to AbstractJobSummaryBinding in
 * the order that class expects. The layout binds no variables, so executeBindings only clears its
 * dirty flag and runs the description stub's binding once that stub has been inflated.
 * invalidateAll and hasPendingBindings use a single bit.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import zuper.features.jobs.JobViewIds;
import zuper.features.jobs.R;

public class JobSummaryBinding extends AbstractJobSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root, index 0 of the mapped array, is kept here rather than in the base class.
     */
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Every view other than the root is found by id: each of indices 1 to 43 comes from this
        // table, and each index must match its cast position in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(JobViewIds.overviewCard, 1);
        sViewsWithIds.put(JobViewIds.captionText1, 2);
        sViewsWithIds.put(JobViewIds.captionText2, 3);
        sViewsWithIds.put(R.id.textHomeNumber, 4);
        sViewsWithIds.put(JobViewIds.captionText3, 5);
        sViewsWithIds.put(R.id.textCustomerEmailLabel, 6);
        sViewsWithIds.put(JobViewIds.captionText4, 7);
        sViewsWithIds.put(R.id.textCustomerEmail, 8);
        sViewsWithIds.put(R.id.groupContactNumbers, 9);
        sViewsWithIds.put(R.id.scheduleGroup, 10);
        sViewsWithIds.put(JobViewIds.captionText5, 11);
        sViewsWithIds.put(R.id.textServiceAddress, 12);
        sViewsWithIds.put(JobViewIds.captionText6, 13);
        sViewsWithIds.put(R.id.textDueDate, 14);
        sViewsWithIds.put(JobViewIds.captionText7, 15);
        sViewsWithIds.put(R.id.textEndTime, 16);
        sViewsWithIds.put(R.id.cardServiceAddress, 17);
        sViewsWithIds.put(JobViewIds.captionText8, 18);
        sViewsWithIds.put(R.id.stubDescription, 19);
        sViewsWithIds.put(JobViewIds.infoCard, 20);
        sViewsWithIds.put(JobViewIds.captionText9, 21);
        sViewsWithIds.put(JobViewIds.captionText10, 22);
        sViewsWithIds.put(R.id.textStartTime, 23);
        sViewsWithIds.put(JobViewIds.summaryGuideline, 24);
        sViewsWithIds.put(R.id.textJobPriority, 25);
        sViewsWithIds.put(R.id.textJobcategory, 26);
        sViewsWithIds.put(JobViewIds.detailBarrier, 27);
        sViewsWithIds.put(JobViewIds.captionText11, 28);
        sViewsWithIds.put(R.id.textCustomerName, 29);
        sViewsWithIds.put(JobViewIds.captionText12, 30);
        sViewsWithIds.put(R.id.textBillingAddress, 31);
        sViewsWithIds.put(JobViewIds.summaryBarrier, 32);
        sViewsWithIds.put(JobViewIds.captionText13, 33);
        sViewsWithIds.put(R.id.textWorkNumber, 34);
        sViewsWithIds.put(R.id.dueDateGroup, 35);
        sViewsWithIds.put(R.id.cardBillingAddress, 36);
        sViewsWithIds.put(JobViewIds.captionText14, 37);
        sViewsWithIds.put(R.id.textMobileNumber, 38);
        sViewsWithIds.put(R.id.cardJobDescription, 39);
        sViewsWithIds.put(JobViewIds.captionText15, 40);
        sViewsWithIds.put(R.id.textJobtitle, 41);
        sViewsWithIds.put(JobViewIds.contentLayout, 42);
        sViewsWithIds.put(JobViewIds.actionButton, 43);
    }

    private long mDirtyFlags = -1L;

    public JobSummaryBinding(DataBindingComponent bindingComp, View root) {
        // The array has 44 slots: the root plus the 43 views found by id.
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 44, sIncludes, sViewsWithIds));
    }

    private JobSummaryBinding(
            DataBindingComponent bindingComp,
            View root,
            Object[] objects) {
        // For example, textJobcategory's id maps to index 26, and objects[26] is the seventh
        // TextView argument, which the base assigns to textJobcategory. Likewise index 36
        // (cardBillingAddress) is the fifth card and index 10 (scheduleGroup) is the first Group.
        // Changing an index in the table without moving its argument puts the wrong view behind a
        // field.
        super(bindingComp, root, 0,
                (Barrier) objects[32],
                (Barrier) objects[27],
                (MaterialButton) objects[43],
                (MaterialCardView) objects[39],
                (MaterialCardView) objects[20],
                (MaterialCardView) objects[17],
                (MaterialCardView) objects[1],
                (MaterialCardView) objects[36],
                (Group) objects[10],
                (Group) objects[35],
                (Guideline) objects[24],
                (LinearLayout) objects[42],
                (Group) objects[9],
                new ViewStubProxy((ViewStub) objects[19]),
                (TextView) objects[41],
                (TextView) objects[40],
                (TextView) objects[21],
                (TextView) objects[18],
                (TextView) objects[2],
                (TextView) objects[37],
                (TextView) objects[26],
                (TextView) objects[25],
                (TextView) objects[23],
                (TextView) objects[22],
                (TextView) objects[16],
                (TextView) objects[14],
                (TextView) objects[29],
                (TextView) objects[28],
                (TextView) objects[6],
                (TextView) objects[8],
                (TextView) objects[4],
                (TextView) objects[34],
                (TextView) objects[33],
                (TextView) objects[38],
                (TextView) objects[12],
                (TextView) objects[3],
                (TextView) objects[5],
                (TextView) objects[7],
                (TextView) objects[11],
                (TextView) objects[13],
                (TextView) objects[15],
                (TextView) objects[31],
                (TextView) objects[30]);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // When the stub inflates, the description's binding is created with this binding as its
        // parent.
        this.stubDescription.setContainingBinding(this);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No dirty bits are read, because no branch depends on them; clearing them is what lets
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // getBinding stays null until the stub is inflated; after that, each rebind of this layout
        // also rebinds the description content.
        if (this.stubDescription.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubDescription.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this class sets; any nonzero value means a rebind is
            // pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
