/*
 * Binds a job-detail screen's views to five inputs: a title, a subtitle and a status string, a
 * profile Resource and a Job. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then takes and clears those bits and
 * reruns only the groups of view updates whose mask they hit. The Job group spreads customer,
 * address, priority, contract, assignee and active-state data over text and visibility adapters,
 * the profile group drives the fab, the scroll view and the included layout_states binding, and
 * the three strings together drive errorView. The constructors resolve all 118 view slots with
 * mapBindings, hand most of them to the superclass and end with invalidateAll, so the first pass
 * binds everything.
 */
package zuper.features.job_detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import zuper.features.job_detail.BindingIds;
import zuper.features.job_detail.JobDetailIds;
import zuper.features.shared.bindings.BindingAdapters;
import zuper.features.shared.adapters.TextBindingAdapters;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.activity.JobAsset;
import zuper.libraries.data.activity.JobContract;
import zuper.libraries.data.activity.Organization;
import zuper.libraries.data.activity.Property;
import zuper.libraries.data.customer.Customer2;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobDetailFragmentBindingImpl extends JobDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0, assigned here in the private constructor rather than passed to the
     * superclass constructor with the other slots.
     */
    @NonNull
    private final FrameLayout boundFrame;
    /**
     * TextView from slot 26, also kept locally; executeBindings shows it only when the job has no
     * assignees.
     */
    @NonNull
    private final TextView boundTitle;
    // 0x2 title, 0x4 status, 0x8 subtitle, 0x10 profile, 0x20 jobInfo, 0x40 invalidateAll
    private long mDirtyFlags = -1L;

    static {
        // 118 is the total slot count and must match the size passed to mapBindings in the public
        // constructor, or the slot indexes used below fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(118)
        ;
        // For the root (index 0), the layout named layout_states is included into slot 32, the
        // slot the private constructor casts to ScreenStateBinding and then registers with
        // setContainedBinding.
        sIncludes.setIncludes(0, new String[]{"layout_states"}, new int[]{32}, new int[]{CoreLayoutIds.layout_states});
        // Views listed here are found by their view id, not by a binding tag, and fill slots 33 to
        // 117; slots 1 to 31 are views located through the layout's own tags.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a fixed slot; the same slot number is read back by index
        // in the private constructor, so changing one side requires changing the other.
        sViewsWithIds.put(JobDetailIds.materialCardView, 33);
        sViewsWithIds.put(JobDetailIds.constraintLayout, 34);
        sViewsWithIds.put(JobDetailIds.barrier, 35);
        sViewsWithIds.put(JobDetailIds.linearLayout, 36);
        sViewsWithIds.put(JobDetailIds.imageButton, 37);
        sViewsWithIds.put(JobDetailIds.textView, 38);
        sViewsWithIds.put(JobDetailIds.materialButton, 39);
        sViewsWithIds.put(JobDetailIds.linearLayout2, 40);
        sViewsWithIds.put(JobDetailIds.imageButton2, 41);
        sViewsWithIds.put(JobDetailIds.textView2, 42);
        sViewsWithIds.put(JobDetailIds.materialButton2, 43);
        sViewsWithIds.put(JobDetailIds.guideline, 44);
        sViewsWithIds.put(JobDetailIds.materialCardView2, 45);
        sViewsWithIds.put(JobDetailIds.linearLayout3, 46);
        sViewsWithIds.put(JobDetailIds.linearLayout4, 47);
        sViewsWithIds.put(JobDetailIds.linearLayout5, 48);
        sViewsWithIds.put(JobDetailIds.barrier2, 49);
        sViewsWithIds.put(JobDetailIds.materialCardView3, 50);
        sViewsWithIds.put(JobDetailIds.textView3, 51);
        sViewsWithIds.put(JobDetailIds.textView4, 52);
        sViewsWithIds.put(JobDetailIds.view, 53);
        sViewsWithIds.put(JobDetailIds.textView5, 54);
        sViewsWithIds.put(JobDetailIds.textView6, 55);
        sViewsWithIds.put(JobDetailIds.textView7, 56);
        sViewsWithIds.put(JobDetailIds.materialCardView4, 57);
        sViewsWithIds.put(JobDetailIds.materialCardView5, 58);
        sViewsWithIds.put(JobDetailIds.frameLayout, 59);
        sViewsWithIds.put(JobDetailIds.imageView, 60);
        sViewsWithIds.put(JobDetailIds.constraintLayout2, 61);
        sViewsWithIds.put(JobDetailIds.imageButton3, 62);
        sViewsWithIds.put(JobDetailIds.materialCardView6, 63);
        sViewsWithIds.put(JobDetailIds.textView8, 64);
        sViewsWithIds.put(JobDetailIds.view2, 65);
        sViewsWithIds.put(JobDetailIds.textView9, 66);
        sViewsWithIds.put(JobDetailIds.textView10, 67);
        sViewsWithIds.put(JobDetailIds.materialCardView7, 68);
        sViewsWithIds.put(JobDetailIds.textView11, 69);
        sViewsWithIds.put(JobDetailIds.view3, 70);
        sViewsWithIds.put(JobDetailIds.shapeableImageView, 71);
        sViewsWithIds.put(JobDetailIds.textView12, 72);
        sViewsWithIds.put(JobDetailIds.textView13, 73);
        sViewsWithIds.put(JobDetailIds.materialCardView8, 74);
        sViewsWithIds.put(JobDetailIds.textView14, 75);
        sViewsWithIds.put(JobDetailIds.textView15, 76);
        sViewsWithIds.put(JobDetailIds.textView16, 77);
        sViewsWithIds.put(JobDetailIds.materialCardView9, 78);
        sViewsWithIds.put(JobDetailIds.textView17, 79);
        sViewsWithIds.put(JobDetailIds.textView18, 80);
        sViewsWithIds.put(JobDetailIds.textView19, 81);
        sViewsWithIds.put(JobDetailIds.materialCardView10, 82);
        sViewsWithIds.put(JobDetailIds.textView20, 83);
        sViewsWithIds.put(JobDetailIds.view4, 84);
        sViewsWithIds.put(JobDetailIds.shapeableImageView2, 85);
        sViewsWithIds.put(JobDetailIds.textView21, 86);
        sViewsWithIds.put(JobDetailIds.textView22, 87);
        sViewsWithIds.put(JobDetailIds.imageButton4, 88);
        sViewsWithIds.put(JobDetailIds.shapeableImageView3, 89);
        sViewsWithIds.put(JobDetailIds.textView23, 90);
        sViewsWithIds.put(JobDetailIds.textView24, 91);
        sViewsWithIds.put(JobDetailIds.imageButton5, 92);
        sViewsWithIds.put(JobDetailIds.shapeableImageView4, 93);
        sViewsWithIds.put(JobDetailIds.textView25, 94);
        sViewsWithIds.put(JobDetailIds.textView26, 95);
        sViewsWithIds.put(JobDetailIds.imageButton6, 96);
        sViewsWithIds.put(JobDetailIds.materialCardView11, 97);
        sViewsWithIds.put(JobDetailIds.constraintLayout3, 98);
        sViewsWithIds.put(JobDetailIds.textView27, 99);
        sViewsWithIds.put(JobDetailIds.imageButton7, 100);
        sViewsWithIds.put(JobDetailIds.view5, 101);
        sViewsWithIds.put(JobDetailIds.relativeLayout, 102);
        sViewsWithIds.put(JobDetailIds.textView28, 103);
        sViewsWithIds.put(JobDetailIds.materialCardView12, 104);
        sViewsWithIds.put(JobDetailIds.textView29, 105);
        sViewsWithIds.put(JobDetailIds.view6, 106);
        sViewsWithIds.put(JobDetailIds.textView30, 107);
        sViewsWithIds.put(JobDetailIds.textView31, 108);
        sViewsWithIds.put(JobDetailIds.imageView2, 109);
        sViewsWithIds.put(JobDetailIds.textView32, 110);
        sViewsWithIds.put(JobDetailIds.imageView3, 111);
        sViewsWithIds.put(JobDetailIds.textView33, 112);
        sViewsWithIds.put(JobDetailIds.materialCardView13, 113);
        sViewsWithIds.put(JobDetailIds.textView34, 114);
        sViewsWithIds.put(JobDetailIds.view7, 115);
        sViewsWithIds.put(JobDetailIds.chipGroup, 116);
        sViewsWithIds.put(JobDetailIds.linearLayout6, 117);
    }

    /**
     * Entry point for inflation: mapBindings walks the view tree under root and returns an Object
     * array of 118 slots filled from the tags, the include table and the id table.
     */
    public JobDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 118, sIncludes, sViewsWithIds));
    }

    /**
     * The field is written before the dirty bit is raised, so a pass that sees bit 0x20 also sees
     * the new Job; notifyPropertyChanged tells observers of this binding, and requestRebind
     * schedules executeBindings instead of running it immediately.
     */
    @Override
    public void setJobInfo(@Nullable Job jobInfo) {
        this.mJobInfo = jobInfo;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same lock, so a bit set during a pass is not lost and triggers another pass.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.jobInfo);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable Resource profile) {
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.profile);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable String status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.status);
        super.requestRebind();
    }

    /**
     * Runs on rebind: it snapshots the dirty bits, reads each input once into a local, derives the
     * Job values only when they are needed, then applies three independent groups of view updates,
     * each keyed by a mask, and finally flushes the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets setters called during this pass start a fresh
        // set of bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String status = this.mStatus;
        java.lang.String subtitle = this.mSubtitle;
        Resource profile = this.mProfile;
        Job jobInfo = this.mJobInfo;
        // 0x60 combines the jobInfo bit 0x20 with the invalidateAll bit 0x40, so the Job values
        // are derived when either is set; for example, after only setTitle the mask is 0x2 and
        // this whole block is skipped.
        long jobInfoDirtyFlags = dirtyFlags & 0x60L;

        // These defaults are what the views receive when jobInfo is null: null strings, false
        // flags, and a count of 0, which makes only the no-assignee view visible.
        boolean recurrence = false;
        java.lang.String jobInfoCustomerPhone = null;
        java.lang.String jobInfoAssigneeOverflowAbove3 = null;
        java.lang.String jobInfoFormattedCreatedAt = null;
        java.lang.String jobInfoCustomerFullName = null;
        JobContract jobInfoServiceContract = null;
        java.lang.String jobInfoCustomerEmail = null;
        java.lang.String jobInfoCustomerReference = null;
        java.lang.String jobInfoJobPriority = null;
        java.lang.String jobInfoCategoryName = null;
        java.lang.String jobInfoTitle = null;
        java.lang.String jobInfoFormattedAddress = null;
        java.lang.String jobInfoCustomerName = null;
        boolean jobInfoAssetActive = false;
        boolean jobInfoOrganizationEnabled = false;
        boolean jobInfoPropertyFlagged = false;
        int jobInfoAssigneeOverflowVisibility = 0;
        int jobInfoHasAssigneesVisibility = 0;
        int jobInfoAssigneeCountAbove1Visibility = 0;
        int jobInfoAssigneeCountAbove2Visibility = 0;
        int jobInfoNoAssigneesVisibility = 0;

        if (jobInfoDirtyFlags != 0) {
            int jobInfoAssigneeCount = 0;
            Property jobInfoProperty = null;
            Customer2 jobInfoCustomer = null;
            JobAsset jobInfoAsset = null;
            Organization jobInfoOrganization = null;
            // With a null Job every getter is skipped, so the property, customer, asset and
            // organization stay null and the null-checked reads below fall back to null or false.
            if (jobInfo != null) {
                jobInfoCustomerPhone = jobInfo.getCustomerPhone();
                jobInfoAssigneeOverflowAbove3 = jobInfo.getAssigneeOverflowAbove3();
                jobInfoFormattedCreatedAt = jobInfo.getFormattedCreatedAt();
                jobInfoAssigneeCount = jobInfo.getAssigneeCount();
                jobInfoCustomerFullName = jobInfo.getCustomerFullName();
                jobInfoProperty = jobInfo.getProperty();
                jobInfoCustomer = jobInfo.getCustomer();
                // The service contract is read directly from the public field rather than through
                // a getter.
                jobInfoServiceContract = jobInfo.serviceContract;
                jobInfoCustomerEmail = jobInfo.getCustomerEmail();
                jobInfoAsset = jobInfo.getAsset();
                recurrence = jobInfo.isRecurrence();
                jobInfoOrganization = jobInfo.getOrganization();
                jobInfoCustomerReference = jobInfo.getCustomerReference();
                jobInfoJobPriority = jobInfo.getJobPriority();
                jobInfoCategoryName = jobInfo.getCategoryName();
                jobInfoTitle = jobInfo.getTitle();
                jobInfoFormattedAddress = jobInfo.getFormattedAddress();
            }

            // The assignee conditions come from a single count; for example, a count of 2 gives
            // hasAssignees and assigneeCountAbove1 true and assigneeCountAbove2 and noAssignees
            // false. The overflow flag depends only on whether getAssigneeOverflowAbove3 returned
            // a non-null string.
            boolean hasAssigneeOverflow = jobInfoAssigneeOverflowAbove3 != null;
            boolean hasAssignees = jobInfoAssigneeCount > 0;
            boolean assigneeCountAbove2 = jobInfoAssigneeCount > 2;
            boolean noAssignees = jobInfoAssigneeCount == 0;
            boolean assigneeCountAbove1 = jobInfoAssigneeCount > 1;
            // Each condition ORs one bit of a pair into the local dirtyFlags copy only; for
            // example, a count of 3 with no overflow string adds 0x2000, 0x1000, 0x400, 0x80 and
            // 0x10000. The field mDirtyFlags is not touched.
            if (jobInfoDirtyFlags != 0) {
                dirtyFlags |= hasAssigneeOverflow ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= hasAssignees ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= assigneeCountAbove2 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= noAssignees ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= assigneeCountAbove1 ? 0x10000L : 0x8000L;
            }

            // The property's active state is kept boxed so that a missing property gives null
            // rather than a read through a null reference; safeUnbox below turns that null into
            // false.
            Boolean jobInfoPropertyFlaggedBoxed = jobInfoProperty != null ? jobInfoProperty.isActive() : null;
            // The customer's company name is read only when a customer exists; otherwise levelView
            // receives null.
            jobInfoCustomerName = jobInfoCustomer != null ? jobInfoCustomer.getCompanyName() : null;
            jobInfoAssetActive = jobInfoAsset != null ? jobInfoAsset.isActive() : false;
            jobInfoOrganizationEnabled = jobInfoOrganization != null ? jobInfoOrganization.isActive() : false;
            // Each visibility is either View.VISIBLE or View.GONE, never INVISIBLE, so hidden
            // assignee rows take no space in the layout.
            jobInfoAssigneeOverflowVisibility = hasAssigneeOverflow ? View.VISIBLE : View.GONE;
            jobInfoHasAssigneesVisibility = hasAssignees ? View.VISIBLE : View.GONE;
            jobInfoAssigneeCountAbove2Visibility = assigneeCountAbove2 ? View.VISIBLE : View.GONE;
            jobInfoNoAssigneesVisibility = noAssignees ? View.VISIBLE : View.GONE;
            jobInfoAssigneeCountAbove1Visibility = assigneeCountAbove1 ? View.VISIBLE : View.GONE;
            jobInfoPropertyFlagged = ViewDataBinding.safeUnbox(jobInfoPropertyFlaggedBoxed);
        }

        // 0x50 is the profile bit 0x10 plus the invalidate bit 0x40; a Job change alone does not
        // touch these three views.
        if ((dirtyFlags & 0x50L) != 0) {
            // The fab and the scroll view are each given the profile Resource together with
            // Status2.SUCCESS, and the included state layout gets the same Resource, so all three
            // follow one profile object.
            BindingUtils.setVisibilityForStatus(this.applyFab, Status2.SUCCESS, profile);
            this.loadingView
                    .setState(profile);
            BindingUtils.setVisibilityForStatus(this.scrollView, Status2.SUCCESS, profile);
        }
        // Runs whenever the Job or invalidateAll bit is set, and applies every Job-derived value
        // at once, including the defaults when jobInfo is null.
        if ((0x60L & dirtyFlags) != 0) {
            // Several views are paired with one customer string for setVisibleIfNotEmpty:
            // closeButton and experienceView with the full name, menuButton and educationView with
            // the phone, reportButton and typeView with the address, editButton and benefitsView
            // with the email, and levelView with the company name.
            BindingUtils.setVisibleIfNotEmpty(this.closeButton, jobInfoCustomerFullName);
            BindingUtils.setVisibleIfNotEmpty(this.menuButton, jobInfoCustomerPhone);
            BindingUtils.setVisibleIfNotEmpty(this.reportButton, jobInfoFormattedAddress);
            BindingUtils.setVisibleIfNotEmpty(this.editButton, jobInfoCustomerEmail);
            // logoImage repeats the full-name rule of closeButton, avatarImage repeats the phone
            // rule of menuButton, and verifiedImage below repeats the email rule of editButton, so
            // each pair changes together.
            BindingUtils.setVisibleIfNotEmpty(this.logoImage, jobInfoCustomerFullName);
            BindingUtils.setVisibleIfNotEmpty(this.avatarImage, jobInfoCustomerPhone);
            // The same priority string feeds two adapters, an icon here and text on hintFiveView
            // further down.
            TextBindingAdapters.setPriorityIcon(this.iconImage, jobInfoJobPriority);
            // The recurrence flag is false when jobInfo is null, so badgeImage then receives
            // false.
            BindingUtils.setVisibleOrGone(this.badgeImage, recurrence);
            BindingUtils.setVisibleIfNotEmpty(this.verifiedImage, jobInfoCustomerEmail);
            // The three rows are nested thresholds on the assignee count: count 1 shows only
            // contentLayout, count 2 adds footerLayout and count 3 or more adds actionLayout,
            // while boundTitle is visible only at count 0.
            this.contentLayout
                    .setVisibility(jobInfoHasAssigneesVisibility);
            this.footerLayout
                    .setVisibility(jobInfoAssigneeCountAbove1Visibility);
            this.actionLayout
                    .setVisibility(jobInfoAssigneeCountAbove2Visibility);
            this.boundTitle
                    .setVisibility(jobInfoNoAssigneesVisibility);
            // companyNameView, tagFourView and hintSixView each get an active flag from a
            // different object (asset, organization, property), and each flag is false when its
            // object is missing.
            BindingAdapters.setActiveStatus(this.companyNameView, jobInfoAssetActive);
            TextViewBindingAdapter.setText(this.salaryView, jobInfoCategoryName);
            // This call goes to the BindingAdapters class in zuper.features.shared.binding, named
            // by its full path because another class with the same simple name is already
            // imported.
            zuper.features.shared.binding.BindingAdapters.setContractText(this.postedDateView, jobInfoServiceContract);
            TextViewBindingAdapter.setText(this.deadlineView, jobInfoFormattedCreatedAt);
            TextViewBindingAdapter.setText(this.typeView, jobInfoFormattedAddress);
            BindingUtils.setVisibleIfNotEmpty(this.typeView, jobInfoFormattedAddress);
            TextViewBindingAdapter.setText(this.levelView, jobInfoCustomerName);
            BindingUtils.setVisibleIfNotEmpty(this.levelView, jobInfoCustomerName);
            TextViewBindingAdapter.setText(this.experienceView, jobInfoCustomerFullName);
            BindingUtils.setVisibleIfNotEmpty(this.experienceView, jobInfoCustomerFullName);
            TextViewBindingAdapter.setText(this.educationView, jobInfoCustomerPhone);
            BindingUtils.setVisibleIfNotEmpty(this.educationView, jobInfoCustomerPhone);
            // skillsView gets the customer reference as text but, unlike the neighbouring text
            // views, has no visibility rule.
            TextViewBindingAdapter.setText(this.skillsView, jobInfoCustomerReference);
            TextViewBindingAdapter.setText(this.benefitsView, jobInfoCustomerEmail);
            BindingUtils.setVisibleIfNotEmpty(this.benefitsView, jobInfoCustomerEmail);
            TextViewBindingAdapter.setText(this.tagTwoView, jobInfoTitle);
            BindingAdapters.setActiveStatus(this.tagFourView, jobInfoOrganizationEnabled);
            TextBindingAdapters.setPriorityText(this.hintFiveView, jobInfoJobPriority);
            BindingAdapters.setActiveStatus(this.hintSixView, jobInfoPropertyFlagged);
            // retryButton shows the overflow string and is GONE whenever that string is null,
            // since its visibility is derived from the same null check.
            TextViewBindingAdapter.setText(this.retryButton, jobInfoAssigneeOverflowAbove3);
            this.retryButton
                    .setVisibility(jobInfoAssigneeOverflowVisibility);
        }
        // 0x4e is 0x2, 0x4, 0x8 and 0x40 combined, so a change to any of title, status or
        // subtitle, or an invalidateAll, reaches errorView.
        if ((0x4eL & dirtyFlags) != 0) {
            BindingUtils.setStatusText(this.errorView, title, subtitle, status);
        }
        // The included binding is executed on every pass, whatever the mask, so bindings it has
        // pending are applied together with this layout's.
        executeBindingsOn(loadingView);

    }

    /**
     * Pending work counts both this binding's own bits and those of the included loadingView
     * binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (
            this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x40 instead of ORing it, which still hits every mask used in executeBindings; the
     * included binding is invalidated as well so that both rebind in full.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Receives the slot array from mapBindings and passes most slots to the superclass in the
     * order of its constructor's parameters; any change to the slot numbers has to match the
     * static tables above.
     */
    private JobDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[49]
                , (android.widget.ImageButton) bindings[88]
                , (android.widget.ImageButton) bindings[92]
                , (android.widget.ImageButton) bindings[96]
                , (com.google.android.material.button.MaterialButton) bindings[43]
                , (com.google.android.material.button.MaterialButton) bindings[39]
                , (com.google.android.material.card.MaterialCardView) bindings[78]
                , (com.google.android.material.card.MaterialCardView) bindings[82]
                , (com.google.android.material.card.MaterialCardView) bindings[74]
                , (com.google.android.material.card.MaterialCardView) bindings[57]
                , (com.google.android.material.card.MaterialCardView) bindings[97]
                , (com.google.android.material.card.MaterialCardView) bindings[45]
                , (android.widget.LinearLayout) bindings[36]
                , (com.google.android.material.card.MaterialCardView) bindings[50]
                , (com.google.android.material.card.MaterialCardView) bindings[33]
                , (android.widget.LinearLayout) bindings[40]
                , (com.google.android.material.card.MaterialCardView) bindings[63]
                , (com.google.android.material.card.MaterialCardView) bindings[104]
                , (com.google.android.material.card.MaterialCardView) bindings[68]
                , (com.google.android.material.card.MaterialCardView) bindings[113]
                , (com.google.android.material.chip.ChipGroup) bindings[116]
                , (android.view.View) bindings[84]
                , (android.view.View) bindings[65]
                , (android.view.View) bindings[70]
                , (android.view.View) bindings[115]
                , (android.view.View) bindings[101]
                , (android.view.View) bindings[106]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[31]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ImageView) bindings[111]
                , (android.widget.ImageButton) bindings[62]
                , (android.widget.ImageButton) bindings[100]
                , (android.widget.ImageButton) bindings[37]
                , (android.widget.ImageButton) bindings[41]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[109]
                , (android.widget.ImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[85]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[89]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[93]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[16]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[71]
                , (android.widget.LinearLayout) bindings[117]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
                , (android.widget.LinearLayout) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (zuper.libraries.core.bindings.ScreenStateBinding) bindings[32]
                , (android.widget.RelativeLayout) bindings[102]
                , (android.widget.FrameLayout) bindings[59]
                , (com.google.android.material.card.MaterialCardView) bindings[58]
                , (android.view.View) bindings[53]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[83]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[99]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[94]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[103]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[105]
                , (android.widget.TextView) bindings[112]
                , (android.widget.TextView) bindings[110]
                , (android.widget.TextView) bindings[108]
                , (android.widget.TextView) bindings[107]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[76]
                , (android.widget.Button) bindings[30]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[114]
                , (android.widget.TextView) bindings[54]
                , (androidx.constraintlayout.widget.Barrier) bindings[35]
                , (android.widget.ImageView) bindings[60]
        );
        // Clearing the tag of each bound view removes the layout tag that mapBindings used to find
        // it.
        this.applyFab.setTag(null);
        this.closeButton.setTag(null);
        this.menuButton.setTag(null);
        this.reportButton.setTag(null);
        this.editButton.setTag(null);
        this.logoImage.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.verifiedImage.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        // Registers the included state layout as a child of this binding before the first
        // invalidateAll, which also invalidates it.
        setContainedBinding(this.loadingView);
        this.boundFrame = (android.widget.FrameLayout) bindings[0];
        this.boundFrame.setTag(null);
        this.boundTitle = (android.widget.TextView) bindings[26];
        this.boundTitle.setTag(null);
        this.scrollView.setTag(null);
        this.companyNameView.setTag(null);
        this.salaryView.setTag(null);
        this.postedDateView.setTag(null);
        this.deadlineView.setTag(null);
        this.typeView.setTag(null);
        this.levelView.setTag(null);
        this.experienceView.setTag(null);
        this.educationView.setTag(null);
        this.skillsView.setTag(null);
        this.benefitsView.setTag(null);
        this.tagTwoView.setTag(null);
        this.tagFourView.setTag(null);
        this.hintFiveView.setTag(null);
        this.hintSixView.setTag(null);
        this.retryButton.setTag(null);
        this.errorView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Ends construction with every group marked dirty, so the first executeBindings writes all
        // views even if no setter has been called yet.
        invalidateAll();
    }
}
