/*
 * Maps the time-off detail views into a 37-slot array and hands them to the base constructor in a
 * fixed argument order. mapBindings fills the array from the root view using sViewsWithIds. The
 * private constructor then casts each slot to the type of its matching parameter and reads the
 * root layout from slot 0. The binding has no variables, so its dirty flag is its only state.
 * Construction sets the flag through invalidateAll, requestRebind schedules a pass, and
 * executeBindings clears the flag, after which hasPendingBindings returns false.
 */
package zuper.features.timesheet.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Row binding with no variables. A rebind only clears the dirty flag.
 */
public class TimeOffDetailBindingImpl extends TimeOffDetailBinding {

    /**
     * With no included layouts, mapBindings resolves only the root and the id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 36 ids mapped to slots 1 to 36. The order here does not matter; the slot number is what
        // ties an id to a constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.actionLayout, 1);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.progressBar, 2);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.tagLayout, 3);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.breakText, 4);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.headerLayout, 5);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.statusChip, 6);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.statusText, 7);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.detailLayout, 8);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.icon, 9);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.infoText, 10);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.divider, 11);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.badge, 12);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.subtitleText, 13);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.bottomDivider, 14);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.indicator, 15);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.dateText, 16);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.durationText, 17);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.trailingIcon, 18);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.totalText, 19);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.footerDivider, 20);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.infoIcon, 21);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.amountText, 22);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.noteText, 23);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.payText, 24);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.rateText, 25);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.overtimeText, 26);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.group, 27);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.startText, 28);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.contentLayout, 29);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.avatar, 30);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.totalAmountText, 31);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.extraText, 32);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.label, 33);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.timeLayout, 34);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.endText, 35);
        sViewsWithIds.put(zuper.features.timesheet.ViewIds.leadingIcon, 36);
    }
    /**
     * Kept only so its tag can be cleared. No public field exposes it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until a pass clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * A new id mapped to slot 37 would need the 37 here raised to 38.
     */
    public TimeOffDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // 37 slots: the root in slot 0 plus the 36 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 36, 18, 21, 8, 2, 13, 7, 10, 25, 17 and 20 feed base parameters that are not stored.
     * Their casts still run, so a view of another type in any of those slots still throws at
     * construction.
     */
    private TimeOffDetailBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            @NonNull
                    Object[] bindings
    ) {
        // Each cast reads the slot given to that view's id above; for example, avatar comes from
        // slot 30, the avatar id. If a cast names the wrong type it throws ClassCastException
        // during construction. If it names the same type it silently binds the wrong view.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Group) bindings[27],
                (android.widget.ImageView) bindings[36], (android.widget.ImageView) bindings[18],
                (com.google.android.material.imageview.ShapeableImageView) bindings[30],
                (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[21],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[29],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[34],
                (LinearLayout) bindings[3], (LinearLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (ProgressBar) bindings[2], (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[10],
                (com.google.android.material.chip.Chip) bindings[6],
                (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[31],
                (android.view.View) bindings[11], (android.view.View) bindings[14],
                (android.view.View) bindings[20]);
        // The root is a LinearLayout in slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass counts as pending.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as invalidateAll and hasPendingBindings. A long field write is
        // not atomic in Java without volatile, so the lock keeps the three from seeing a
        // half-written value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll until the next pass. With no included layouts there are no child bindings to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 1 outright rather than OR-ing a bit, since no other flag bits exist. requestRebind
     * then schedules the pass that runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
