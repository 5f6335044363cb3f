/*
 * Fills JobDetailInputBinding for a LinearLayout root. Six view ids map to slots 1–6, mapBindings
 * fills a 7-slot array, and the constructor casts each slot into the parent's parameters. There
 * are no bound variables, so executeBindings writes nothing and only clears bit 0x1. invalidateAll
 * sets that bit, so hasPendingBindings reports true until the first pass.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.job_detail.JobDetailIds;

public class JobDetailInputBindingImpl extends JobDetailInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toggle group takes slot 1, the three option buttons slots 2–4, the input layout slot
        // 5 and the edit text slot 6.
        sViewsWithIds.put(JobDetailIds.toggle_group, 1);
        sViewsWithIds.put(JobDetailIds.first_option_button, 2);
        sViewsWithIds.put(JobDetailIds.second_option_button, 3);
        sViewsWithIds.put(JobDetailIds.third_option_button, 4);
        sViewsWithIds.put(JobDetailIds.input_layout, 5);
        sViewsWithIds.put(JobDetailIds.input, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public JobDetailInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: the root at 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JobDetailInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[2]
            , (TextInputEditText) bindings[6]
            , (MaterialButtonToggleGroup) bindings[1]
            , (TextInputLayout) bindings[5]
            );
        // The root comes from slot 0, and its tag is cleared before setRootTag attaches this
        // binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, flag-clearing pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True only between an invalidateAll and the next executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the whole pass, because nothing is bound to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
