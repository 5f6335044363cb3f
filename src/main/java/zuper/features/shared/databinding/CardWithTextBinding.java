/*
 * Drives a text card from two variables. The enabled flag toggles an inner view between VISIBLE
 * and GONE, and the FieldOption's label is written into the label TextView. Setters mark bit 0x1
 * or 0x2 and schedule a rebind. invalidateAll marks 0x4 so that both bindings run. executeBindings
 * swaps the accumulated bits out under the lock and touches a view only when its own bit or the
 * full-rebind bit is set.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardWithTextBinding extends CardWithTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Subtitle and icon have no binding tag and are located by id into slots 3 and 4.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.subtitle, 3);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.icon, 4);
    }
    private final android.view.View mboundView2;

    public CardWithTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: tagged views at 0 to 2 (card, label, inner view) and id-mapped views at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardWithTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon in slot 4 is passed as the ImageView argument and the subtitle in slot 3 as the
        // second TextView, so the slot numbers and these casts must stay in step.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this leaves only 0x4 set, replacing the initial all-ones
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        // The value is stored before the dirty bit is raised, so the pass that sees the bit also
        // sees the new value.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(zuper.features.shared.BindingVariables.enabled);
        super.requestRebind();
    }
    @Override
    public void setData(zuper.libraries.data.activity.FieldOption Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(zuper.features.shared.BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing in one locked step means each change is applied by exactly one
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        zuper.libraries.data.activity.FieldOption data = this.data;
        int enabledViewVISIBLEViewGONE = 0;
        java.lang.String dataLabel = null;

        // Mask 0x5 is enabled or everything. For example, after setEnabled(true) alone the flags
        // are 0x1, this branch runs and the inner view becomes VISIBLE, while the label branch is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean enabledValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            dirtyFlags |= enabledValue ? 0x10L : 0x8L;
            enabledViewVISIBLEViewGONE = enabledValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With no option set, the label stays null.
                if (data != null) {
                    dataLabel = data.getLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataLabel);
        }
    }
    // dirty flag: 0x1L enabled, 0x2L data, 0x4L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
