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

/**
 * Binding for the job summary layout. It has no variables, so a pass only clears flags and runs
 * the stub's binding.
 */
public class JobSummaryBinding extends AbstractJobSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Ids map to slots 1 to 43. Slot 0 is the root, found by its tag, which gives the 44 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        final SparseIntArray var = sViewsWithIds;
        var.put(JobViewIds.overviewCard, 1);
        var.put(JobViewIds.captionText1, 2);
        var.put(JobViewIds.captionText2, 3);
        var.put(JobViewIds.labelText10, 4);
        var.put(JobViewIds.captionText3, 5);
        var.put(JobViewIds.labelText8, 6);
        var.put(JobViewIds.captionText4, 7);
        var.put(JobViewIds.labelText9, 8);
        var.put(JobViewIds.footerGroup, 9);
        var.put(JobViewIds.headerGroup, 10);
        var.put(JobViewIds.captionText5, 11);
        var.put(JobViewIds.labelText13, 12);
        var.put(JobViewIds.captionText6, 13);
        var.put(JobViewIds.labelText6, 14);
        var.put(JobViewIds.captionText7, 15);
        var.put(JobViewIds.labelText5, 16);
        var.put(JobViewIds.detailCard, 17);
        var.put(JobViewIds.captionText8, 18);
        var.put(JobViewIds.placeholderStub, 19);
        var.put(JobViewIds.infoCard, 20);
        var.put(JobViewIds.captionText9, 21);
        var.put(JobViewIds.captionText10, 22);
        var.put(JobViewIds.labelText4, 23);
        var.put(JobViewIds.summaryGuideline, 24);
        var.put(JobViewIds.labelText3, 25);
        var.put(JobViewIds.labelText2, 26);
        var.put(JobViewIds.detailBarrier, 27);
        var.put(JobViewIds.captionText11, 28);
        var.put(JobViewIds.labelText7, 29);
        var.put(JobViewIds.captionText12, 30);
        var.put(JobViewIds.labelText14, 31);
        var.put(JobViewIds.summaryBarrier, 32);
        var.put(JobViewIds.captionText13, 33);
        var.put(JobViewIds.labelText11, 34);
        var.put(JobViewIds.detailGroup, 35);
        var.put(JobViewIds.summaryCard, 36);
        var.put(JobViewIds.captionText14, 37);
        var.put(JobViewIds.labelText12, 38);
        var.put(JobViewIds.headerCard, 39);
        var.put(JobViewIds.captionText15, 40);
        var.put(JobViewIds.labelText1, 41);
        var.put(JobViewIds.contentLayout, 42);
        var.put(JobViewIds.actionButton, 43);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1, the only flag
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public JobSummaryBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 44, sIncludes, sViewsWithIds));
    }

    private JobSummaryBinding(
            DataBindingComponent bindingComp,
            View root,
            Object[] objects) {
        // Positions must follow AbstractJobSummaryBinding's parameters. For example, the seventh
        // TextView, objects[26], becomes labelText2, matching the labelText2 id mapped to slot 26
        // above.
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
        // The tag is cleared once the root is captured.
        this.rootLayout.setTag(null);
        // Lets a binding inflated from the stub attach to this one.
        this.placeholderStub.setContainingBinding(this);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, since nothing bound here depends on which bit
            // was set.
            this.mDirtyFlags = 0L;
        }
        // The stub's binding exists only after the stub is inflated, so it is run only then.
        if (this.placeholderStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.placeholderStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; the stub's binding is not consulted.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
