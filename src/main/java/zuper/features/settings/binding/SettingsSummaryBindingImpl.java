/*
 * Shows one Shift in a row. setSummary stores it, sets bit 1 and schedules a rebind;
 * executeBindings then reads the day, start and end times, work minutes and enabled state, and
 * writes them to the text views. The row has no included layout, so pending work is just the dirty
 * bits, which are guarded by the instance lock.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import zuper.features.settings.IdResources;
import zuper.features.settings.BR;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.user.Shift;

public class SettingsSummaryBindingImpl extends SettingsSummaryBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    // 1: summary, 2: invalidate all
    private long dirtyFlags;

    public SettingsSummaryBindingImpl(DataBindingComponent component, View root) {
        // There are eleven slots: 0 is the root layout, 1 to 5 the tagged text views, and 6 to 10
        // the id-only views listed below.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingsSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Barrier) bindings[6], (View) bindings[10], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[9]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.badgeText.setTag(null);
        this.setRootTag(root);
        // Bit 2 makes the first pass run even if setSummary was never called.
        this.invalidateAll();
    }

    @Override
    public void setSummary(Shift summary) {
        this.mSummary = summary;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setSummary call during a rebind sets a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Shift summary = this.mSummary;
        int summaryWorkMins = 0;
        String string = null;
        String summaryEndTime = null;
        String summaryStartTime = null;
        String shiftDayString = null;
        boolean shiftEnableStateBool = false;
        boolean shiftEnableStateNegationBool = false;
        int enabledFlag = 0;
        // Mask 3 covers bit 1 from setSummary and bit 2 from invalidateAll.
        long summaryDirty = dirtyFlags & 3L;
        if (summaryDirty != 0L) {
            // With a null summary the strings stay null, the work minutes stay 0 so the badge
            // shows "0", and enabled stays false so the status view is shown.
            if (summary != null) {
                summaryStartTime = summary.getStartTime();
                summaryWorkMins = summary.getWorkMins();
                summaryEndTime = summary.getEndTime();
                shiftEnableStateBool = summary.isEnabled();
                shiftDayString = summary.getDay();
            }
            // For example, a shift with 480 work minutes puts "480" in badgeText.
            string = String.valueOf(summaryWorkMins);
            enabledFlag = (shiftEnableStateBool ? 1 : 0);
            // The status view is shown only while the shift is disabled.
            shiftEnableStateNegationBool = (enabledFlag == 0);
        }
        if (summaryDirty != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, shiftDayString);
            // secondaryText receives the end time and valueText receives the start time.
            TextViewBindingAdapter.setText(this.secondaryText, summaryEndTime);
            TextViewBindingAdapter.setText(this.valueText, summaryStartTime);
            BindingUtils.setVisibleOrGone(this.statusText, shiftEnableStateNegationBool);
            TextViewBindingAdapter.setText(this.badgeText, string);
        }
    }

    static {
        // There are no included layouts; slots 6 to 10 are views found only by id, and none of
        // them receive bindings here.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(IdResources.arrow_start, 6);
        sViewsWithIds.put(IdResources.summary_icon, 7);
        sViewsWithIds.put(IdResources.end_margin, 8);
        sViewsWithIds.put(IdResources.summary_title, 9);
        sViewsWithIds.put(IdResources.divider, 10);
    }
}
