/*
 * Binds a profile screen. setUserDetails and setResource store their value, set a dirty bit and
 * schedule a rebind, and executeBindings later pushes only the dirty parts to the views. The
 * Resource drives both the included state layout and the scroll view's visibility, while
 * UserDetails fills six text values and shows or hides the optional ones along with their labels.
 * The dirty bits are guarded by the instance lock, and the included binding is invalidated,
 * queried and executed together with this one.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.settings.IdResources;
import zuper.features.settings.BR;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.companyprefs.UserDetails;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class SettingsDetailBindingImpl extends SettingsDetailBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootFrame;

    private final ScrollView scrollView;
    // 2: userDetails, 4: resource, 8: invalidate all
    private long dirtyFlags;

    public SettingsDetailBindingImpl(DataBindingComponent component, View root) {
        // There are eighteen slots: 0 is the root frame, 1 the scroll view, 2 to 11 the tagged
        // text views, 12 the included state layout, and 13 to 17 the id-only views listed below.
        this(component, root, mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }

    private SettingsDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ImageButton) bindings[15], (ImageView) bindings[13], (ShapeableImageView) bindings[14], (ScreenStateBinding) bindings[12], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[10]);
        this.dirtyFlags = -1L;
        // Attaches the included binding as a contained child of this one.
        this.setContainedBinding(this.layoutStates);
        this.rootFrame = (FrameLayout) bindings[0];
        // Tags on bound views are cleared once mapBindings has used them to place the views in
        // slots; id-only views keep their tags.
        this.rootFrame.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.emailText.setTag(null);
        this.emailLabel.setTag(null);
        this.workPhoneText.setTag(null);
        this.empCodeText.setTag(null);
        this.empCodeLabel.setTag(null);
        this.designationText.setTag(null);
        this.homePhoneText.setTag(null);
        this.homePhoneLabel.setTag(null);
        this.fullNameText.setTag(null);
        this.fullNameLabel.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value with bit 8, so the first executeBindings applies both
        // variables even if neither setter was called.
        this.invalidateAll();
    }

    @Override
    public void setResource(Resource Resource) {
        this.mResource = Resource;
        synchronized (this) {
            // The OR keeps any other pending bits; for example, flags of 2 after setUserDetails
            // become 6.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setUserDetails(UserDetails userDetails) {
        this.mUserDetails = userDetails;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.userDetails);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This check runs outside the lock, so the child is queried without holding this binding's
        // monitor. It also returns true when only the state layout has work left.
        return this.layoutStates.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidating the child as well means a full rebind redraws the state layout, not just
        // this binding's own views.
        this.layoutStates.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock means a setter called during a
            // rebind sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserDetails userDetails = this.mUserDetails;
        Resource Resource = this.mResource;
        String userDetailsEmail = null;
        String userDetailsFullName = null;
        String userDetailsWorkPhoneNumber = null;
        String userDetailsEmpCode = null;
        String userDetailsHomePhoneNumber = null;
        String userDetailsDesignation = null;
        // Mask 10 covers bits 2 and 8, so the user texts are refreshed after setUserDetails or
        // invalidateAll. After only setResource (flags 4), 4 & 10 is 0 and the texts are left
        // alone.
        long userDetailsDirty = dirtyFlags & 10L;
        // A dirty but null userDetails leaves all six strings null, and they are still pushed to
        // the views below.
        if ((userDetailsDirty != 0L) && (userDetails != null)) {
            userDetailsFullName = userDetails.getFullName();
            userDetailsWorkPhoneNumber = userDetails.getWorkPhoneNumber();
            userDetailsEmpCode = userDetails.empCode;
            userDetailsHomePhoneNumber = userDetails.getHomePhoneNumber();
            userDetailsEmail = userDetails.getEmail();
            userDetailsDesignation = userDetails.getDesignation();
        }
        // Mask 12 covers bits 4 and 8. For example, flags of 6 from both setters give 6 & 12 = 4,
        // so the state layout and scroll view update along with the texts.
        if ((dirtyFlags & 12L) != 0L) {
            this.layoutStates.setState(Resource);
            // The scroll view's visibility follows the same resource the state layout shows,
            // checked against Status2.SUCCESS.
            BindingUtils.setVisibilityForStatus(this.scrollView, Status2.SUCCESS, Resource);
        }
        if (userDetailsDirty != 0L) {
            // Optional values hide themselves and their labels when empty.
            TextViewBindingAdapter.setText(this.emailText, userDetailsEmail);
            BindingUtils.setVisibleIfNotEmpty(this.emailText, userDetailsEmail);
            BindingUtils.setVisibleIfNotEmpty(this.emailLabel, userDetailsEmail);
            // Work phone and designation get text only; their visibility is not changed here.
            TextViewBindingAdapter.setText(this.workPhoneText, userDetailsWorkPhoneNumber);
            TextViewBindingAdapter.setText(this.empCodeText, userDetailsEmpCode);
            BindingUtils.setVisibleIfNotEmpty(this.empCodeText, userDetailsEmpCode);
            BindingUtils.setVisibleIfNotEmpty(this.empCodeLabel, userDetailsEmpCode);
            TextViewBindingAdapter.setText(this.designationText, userDetailsDesignation);
            TextViewBindingAdapter.setText(this.homePhoneText, userDetailsHomePhoneNumber);
            BindingUtils.setVisibleIfNotEmpty(this.homePhoneText, userDetailsHomePhoneNumber);
            BindingUtils.setVisibleIfNotEmpty(this.homePhoneLabel, userDetailsHomePhoneNumber);
            TextViewBindingAdapter.setText(this.fullNameText, userDetailsFullName);
            BindingUtils.setVisibleIfNotEmpty(this.fullNameText, userDetailsFullName);
            BindingUtils.setVisibleIfNotEmpty(this.fullNameLabel, userDetailsFullName);
        }
        // Runs the child's pending bindings after setState, so the state layout reflects this same
        // pass.
        executeBindingsOn(this.layoutStates);
    }

    static {
        (sIncludes = new IncludedLayouts(18)).setIncludes(0, new String[] { "layout_states" }, new int[] { 12 }, new int[] { zuper.libraries.core.R.layout.layout_states });
        (sViewsWithIds = new SparseIntArray()).put(IdResources.icon, 13);
        // Slots 13 to 17 are views found by id; the included layout_states goes in slot 12, under
        // the root at index 0.
        sViewsWithIds.put(IdResources.image, 14);
        sViewsWithIds.put(IdResources.back_button, 15);
        sViewsWithIds.put(IdResources.subtitle_text, 16);
        sViewsWithIds.put(IdResources.title_text, 17);
    }
}
