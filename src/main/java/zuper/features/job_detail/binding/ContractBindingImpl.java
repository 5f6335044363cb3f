/*
 * Binds a JobContract to a card whose root is a LinearLayout. The constructor finds the views with
 * mapBindings, hands them to the base class, and calls invalidateAll so that a first rebind is
 * queued. setInfo stores a new contract, marks it dirty and queues another rebind. executeBindings
 * later consumes the dirty bits and writes the contract into infoText through
 * BindingAdapters.setContractText. mDirtyFlags is the state these methods share, and each of them
 * reads and writes it under the instance lock.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.features.job_detail.BR;
import zuper.libraries.data.activity.JobContract;

public class ContractBindingImpl extends ContractBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root. Slot 1 (infoText)
     * has no entry here and is found through its binding tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.contract_icon, 2);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.contract_title, 3);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.contract_subtitle, 4);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.first_row, 5);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.first_row_value, 6);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.second_row, 7);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.second_row_value, 8);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.third_row, 9);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.third_row_value, 10);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.fourth_row, 11);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.fourth_row_value, 12);
        sViewsWithIds.put(zuper.features.job_detail.JobDetailIds.contract_button, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 14 slots, indexes 0 to 13, to match the highest index registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // infoText is the one child slot not listed in sViewsWithIds, so its tag is cleared here
        // once mapping has used it.
        this.infoText.setTag(null);
        setRootTag(root);
        // Sets the flags to exactly 0x2, replacing the all-ones value from the field initializer.
        // The first executeBindings therefore applies the contract text even while info is still
        // null.
        invalidateAll();
    }
    @Override
    public void setInfo(@Nullable JobContract Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0 marks info as changed. Using OR keeps bit 1 set if a full invalidation is
            // still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setInfo that runs during
            // this pass sets a fresh bit and queues another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobContract info = this.mInfo;
        // The mask 0x3 covers both the info bit and the invalidate-all bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the text is set. If nothing has changed since the
        // last pass, the flags are 0 and the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            zuper.features.shared.binding.BindingAdapters.setContractText(this.infoText, info);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
