/*
 * Binds a RecurringJob into a summary card through the CustomerRecurringJobBinding base.
 * setAccount stores the job, marks bit 0x1 dirty and requests a rebind; executeBindings then
 * writes the job title into titleText and the job category's name into countText. Bit 0x2 is set
 * by invalidateAll, and either bit triggers the full write. countText fills slot 2 and is kept by
 * this class rather than passed to the base constructor.
 */
package zuper.features.customers.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import zuper.features.customers.BR;
import zuper.features.customers.CustomerViewIds;
import zuper.libraries.data.activity.JobCategory;
import zuper.libraries.data.activity.RecurringJob;

public class CustomerSummaryBindingImpl extends CustomerRecurringJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Five views are found by ID into slots 3 to 7. Slots 0 to 2 are filled from the layout's
     * binding tags, which the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(CustomerViewIds.summaryContainer, 3);
        sViewsWithIds.put(CustomerViewIds.summaryDetail, 4);
        sViewsWithIds.put(CustomerViewIds.summarySubtitle, 5);
        sViewsWithIds.put(zuper.features.customers.R.id.textJobsCount, 6);
        sViewsWithIds.put(zuper.features.customers.R.id.textSchedule, 7);
    }

    @NonNull
    private final TextView countText;

    /**
     * Every bit starts set so the first pass writes both texts. Afterwards, 0x1 means a new job
     * and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public CustomerSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAccount(@Nullable RecurringJob account) {
        this.account = account;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Read and clear happen together under the lock. A setAccount racing with this pass leaves
        // its bit either in this snapshot or for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        String jobCategoryCategoryName = null;
        java.lang.String accountJobTitle = null;
        RecurringJob account = this.account;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            JobCategory jobCategory = null;

            // The chain is null-safe: with no job, or a job without a category, the matching text
            // stays null and the label is cleared. For example, a job with a title and a null
            // category shows the title and empties countText.
            if (account != null) {
                accountJobTitle = account.getJobTitle();
                jobCategory = account.getJobCategory();
            }

            if (jobCategory != null) {
                jobCategoryCategoryName = jobCategory.getName();
            }
        }

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, jobCategoryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, accountJobTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CustomerSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                );
        this.cardView.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
