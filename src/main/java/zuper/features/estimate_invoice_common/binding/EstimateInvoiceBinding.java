/*
 * Binds a full estimate or invoice screen. A 27-slot table maps the root coordinator to slot 0,
 * the content layout to slot 1, an included user-profile layout to slot 2 and 24 id-tagged views
 * to slots 3 to 26, all handed to the base class. The title, amount and subtitle properties each
 * set their own dirty bit and request a rebind. executeBindings forwards each changed value to the
 * included profile binding and then runs that binding's own pass. invalidateAll and
 * hasPendingBindings also reach into the included binding, so the two dirty states are handled
 * together.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.BR;
import zuper.features.estimate_invoice_common.ViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.AvatarDetailsBinding;

public class EstimateInvoiceBinding extends AbstractEstimateInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Declares that the view in slot 1 contains one include, the profile layout, whose binding
        // is stored at slot 2. That is why the constructor casts slot 2 to AvatarDetailsBinding.
        sIncludes.setIncludes(1, new String[]{"layout_user_profile"}, new int[]{2}, new int[]{ CoreLayoutIds.layout_user_profile});
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the view lands in, and the constructor's casts depend on these
        // exact numbers. For example, the toolbar at slot 3 is passed as the last constructor
        // argument.
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.content_layout, 4);
        sViewsWithIds.put(ViewIds.input_card, 5);
        sViewsWithIds.put(ViewIds.input_layout, 6);
        sViewsWithIds.put(ViewIds.input_edit_text, 7);
        sViewsWithIds.put(ViewIds.details_layout, 8);
        sViewsWithIds.put(ViewIds.details_text, 9);
        sViewsWithIds.put(ViewIds.primary_button, 10);
        sViewsWithIds.put(ViewIds.secondary_button, 11);
        sViewsWithIds.put(ViewIds.tertiary_button, 12);
        sViewsWithIds.put(ViewIds.extra_button, 13);
        sViewsWithIds.put(ViewIds.summary_text, 14);
        sViewsWithIds.put(ViewIds.footer_button, 15);
        sViewsWithIds.put(ViewIds.footer_title_text, 16);
        sViewsWithIds.put(ViewIds.footer_subtitle_text, 17);
        sViewsWithIds.put(ViewIds.bottom_card, 18);
        sViewsWithIds.put(ViewIds.bottom_frame, 19);
        sViewsWithIds.put(ViewIds.bottom_icon, 20);
        sViewsWithIds.put(ViewIds.bottom_image_button, 21);
        sViewsWithIds.put(ViewIds.bottom_status_icon, 22);
        sViewsWithIds.put(ViewIds.bottom_text, 23);
        sViewsWithIds.put(ViewIds.bottom_button, 24);
        sViewsWithIds.put(ViewIds.bottom_secondary_image_button, 25);
        sViewsWithIds.put(ViewIds.bottom_group, 26);
    }

    // views
    @NonNull
    private final CoordinatorLayout mCoordinator;
    @NonNull
    private final ConstraintLayout mContentLayout;

    // bits: 0x4 title, 0x8 amount, 0x10 subtitle, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public EstimateInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private EstimateInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count. The cast arguments follow the base constructor's
        // parameter order rather than slot order, for example slot 15 before slot 12.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[24]
            , (ImageButton) bindings[21]
            , (ImageButton) bindings[25]
            , (MaterialButton) bindings[11]
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[18]
            , (TextInputEditText) bindings[7]
            , (Group) bindings[26]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (TextInputLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[19]
            , (AvatarDetailsBinding) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (MaterialToolbar) bindings[3]
            );
        // Marks the profile binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.avatarDetails);
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It appears in all three masks tested in
                // executeBindings (0x24, 0x30 and 0x28), so every value is pushed to the profile.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty mask, so it has to be invalidated separately.
        this.avatarDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as well, even when this binding's mask
        // is zero.
        if (this.avatarDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing with this pass sets a new
            // bit rather than having it erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String amount = this.amount;
        String subtitle = this.subtitle;
        // 0x24 is the title bit (0x4) or the full rebind. For example, after setTitle alone the
        // mask is 0x4, so 0x4 & 0x24 is non-zero while the other two tests give zero, and only
        // this call runs.
        if ((dirtyFlags & 0x24L) != 0) {
            this.avatarDetails.setDescription(title);
        }
        // 0x30 is the subtitle bit (0x10) or the full rebind, and the subtitle is passed on as the
        // profile's name.
        if ((dirtyFlags & 0x30L) != 0) {
            this.avatarDetails.setName(subtitle);
        }
        // 0x28 combines the amount bit (0x8) with the full-rebind bit.
        if ((dirtyFlags & 0x28L) != 0) {
            this.avatarDetails.setImageUrl(amount);
        }
        // Runs the included binding's pass now, after the setters above have marked it dirty, so
        // the profile views update in the same pass as this binding.
        executeBindingsOn(avatarDetails);
    }

    /**
     * Stores the value, sets bit 0x4, notifies listeners of BR.title and requests a rebind.
     * Several setter calls before the next pass are merged into one executeBindings run.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Same pattern as setTitle, using bit 0x8 and BR.amount.
     */
    @Override
    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    /**
     * Same pattern as setTitle, using bit 0x10 and BR.subtitle.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
}
}
