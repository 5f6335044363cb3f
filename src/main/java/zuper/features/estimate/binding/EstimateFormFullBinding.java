/*
 * Binds a customer summary, a job and an estimate Resource to the full estimate form layout. The
 * static block describes 51 view slots: tagged views in slots 0 to 10, the included screen-state
 * layout at slot 11, and 39 id-only views in slots 12 to 50. The constructor hands them to the
 * full-form base constructor. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the lock, updates only the views
 * fed by changed values, and finishes with the included layout's pending bindings.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate.BindingVariables;
import zuper.features.estimate.ResourceIds;
import zuper.features.estimate_invoice_common.ui.EstimateStatusViews;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.estimate.EstimateInvoiceCustomer;
import zuper.libraries.data.estimate.EstimateInvoiceJob;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class EstimateFormFullBinding extends EstimateFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The include lives inside the frame at slot 1, and its binding fills slot 11.
        sIncludes.setIncludes(1, new String[] {"layout_states"}, new int[] {11}, new int[] {
                    CoreLayoutIds.layout_states});
        // Views reached by id alone, with no binding expression, take slots 12 to 50 in the order
        // given here.
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.toolbar, 12);
        sViewIds.put(ResourceIds.textView13, 13);
        sViewIds.put(ResourceIds.materialCardView, 14);
        sViewIds.put(ResourceIds.nameLayout, 15);
        sViewIds.put(ResourceIds.nameInput, 16);
        sViewIds.put(ResourceIds.textView20, 17);
        sViewIds.put(ResourceIds.materialCardView2, 18);
        sViewIds.put(ResourceIds.textInputLayout1, 19);
        sViewIds.put(ResourceIds.addressInput, 20);
        sViewIds.put(ResourceIds.linearLayout, 21);
        sViewIds.put(ResourceIds.group, 22);
        sViewIds.put(ResourceIds.textView17, 23);
        sViewIds.put(ResourceIds.materialCardView1, 24);
        sViewIds.put(ResourceIds.emailLayout, 25);
        sViewIds.put(ResourceIds.emailInput, 26);
        sViewIds.put(ResourceIds.addressLayout, 27);
        sViewIds.put(ResourceIds.phoneInput, 28);
        sViewIds.put(ResourceIds.phoneLayout, 29);
        sViewIds.put(ResourceIds.autoComplete, 30);
        sViewIds.put(ResourceIds.textInputLayout, 31);
        sViewIds.put(ResourceIds.zipInput, 32);
        sViewIds.put(ResourceIds.chipGroup, 33);
        sViewIds.put(ResourceIds.extrasRecycler, 34);
        sViewIds.put(ResourceIds.textView22, 35);
        sViewIds.put(ResourceIds.subtitleText, 36);
        sViewIds.put(ResourceIds.itemsRecycler, 37);
        sViewIds.put(ResourceIds.cardView, 38);
        sViewIds.put(ResourceIds.textView24, 39);
        sViewIds.put(ResourceIds.dueText, 40);
        sViewIds.put(ResourceIds.textView15, 41);
        sViewIds.put(ResourceIds.statusText, 42);
        sViewIds.put(ResourceIds.itemsContainer, 43);
        sViewIds.put(ResourceIds.textView26, 44);
        sViewIds.put(ResourceIds.balanceText, 45);
        sViewIds.put(ResourceIds.titleText, 46);
        sViewIds.put(ResourceIds.textView18, 47);
        sViewIds.put(ResourceIds.textInputLayout2, 48);
        sViewIds.put(ResourceIds.cityInput, 49);
        sViewIds.put(ResourceIds.saveButton, 50);
    }

    private final CoordinatorLayout coordinator;

    private final FrameLayout frame;

    /**
     * Slot 10 is kept here rather than in the base class, and it shows the job title.
     */
    private final TextView notesText;

    /**
     * The bits are 0x2 for summary, 0x4 for estimate, 0x8 for client and 0x10 for full
     * invalidation. Each binding block tests its own bit together with 0x10.
     */
    private long dirtyFlags = -1L;

    public EstimateFormFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewIds));
    }

    private EstimateFormFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so
        // saveButton at slot 50 comes first. Swapping two TextView slots would still compile but
        // wire the wrong view.
        super(bindingComponent, root, 1, (MaterialButton)bindings[50], (MaterialCardView)bindings[14],
                (MaterialCardView)bindings[24], (MaterialCardView)bindings[18],
                (MaterialCardView)bindings[38], (ChipGroup)bindings[33],
                (AutoCompleteTextView)bindings[30], (TextInputEditText)bindings[16],
                (TextInputEditText)bindings[26], (TextInputEditText)bindings[28],
                (TextInputEditText)bindings[20], (TextInputEditText)bindings[49],
                (TextInputEditText)bindings[32], (Group)bindings[22], (TextInputLayout)bindings[31],
                (TextInputLayout)bindings[15], (TextInputLayout)bindings[25],
                (TextInputLayout)bindings[29], (TextInputLayout)bindings[27],
                (TextInputLayout)bindings[19], (TextInputLayout)bindings[48],
                (LinearLayout)bindings[21], (NestedScrollView)bindings[2],
                (ScreenStateBinding)bindings[11], (LinearLayout)bindings[43],
                (RecyclerView)bindings[37], (RecyclerView)bindings[34], (TextView)bindings[46],
                (TextView)bindings[36], (TextView)bindings[5], (TextView)bindings[4],
                (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[13],
                (TextView)bindings[42], (TextView)bindings[41], (TextView)bindings[8],
                (TextView)bindings[23], (TextView)bindings[47], (TextView)bindings[9],
                (TextView)bindings[17], (TextView)bindings[7], (TextView)bindings[35],
                (TextView)bindings[40], (TextView)bindings[39], (TextView)bindings[45],
                (TextView)bindings[44], (MaterialToolbar)bindings[12]);
        this.scrollView.setTag(null);
        setContainedBinding(this.layoutStates);
        this.coordinator = (CoordinatorLayout)bindings[0];
        this.coordinator.setTag(null);
        this.frame = (FrameLayout)bindings[1];
        this.frame.setTag(null);
        // notesText and the TextViews cleared below are the views this binding writes to, and
        // slots 3 to 10 hold these tagged views.
        this.notesText = (TextView)bindings[10];
        this.notesText.setTag(null);
        this.amountText.setTag(null);
        this.taxText.setTag(null);
        this.discountText.setTag(null);
        this.categoryText.setTag(null);
        this.summaryText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSummary(EstimateInvoiceCustomer summary) {
        this.summary = summary;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.summary);
        super.requestRebind();
    }

    @Override
    public void setClient(EstimateInvoiceJob client) {
        // Sets bit 0x8, so the next pass rebinds only the job-driven views, unless other bits are
        // also set.
        this.clientInfo = client;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.client);
        super.requestRebind();
    }

    @Override
    public void setEstimate(Resource est) {
        // Sets bit 0x4, which updates the state layout and the scroll view's visibility on the
        // next pass.
        this.estimate = est;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.estimate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // sets new bits for a later rebind rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EstimateInvoiceCustomer summary = this.summary;
        Resource est = this.estimate;
        EstimateInvoiceJob clientInfo = this.clientInfo;
        String customerFullName = null;
        // For example, after setSummary alone the flags are 0x2. 0x2 & 0x12 is 0x2, so the summary
        // block runs, while 0x2 & 0x14 and 0x2 & 0x18 are 0, so the estimate and job views are
        // left as they are.
        long summaryDirty = dirtyFlags & 0x12L;
        String customerCompanyName = null;
        // With a null summary, both names stay null and are passed on as null to the views below.
        if (summaryDirty != 0L)
            if (summary != null) {
                customerFullName = summary.getFullName();
                customerCompanyName = summary.getCompanyName();
            } else {
                customerFullName = null;
            }
        long estimateDirty = dirtyFlags & 0x14L;
        long clientDirty = dirtyFlags & 0x18L;
        String jobCategoryName = null;
        String jobTitle = null;
        // With a null job, the title and category stay null, and bindLocationText below still
        // receives the null job.
        if (clientDirty != 0L)
            if (clientInfo != null) {
                jobTitle = clientInfo.getJobTitle();
                jobCategoryName = clientInfo.getJobCategoryName();
            } else {
                jobCategoryName = null;
            }
        if (estimateDirty != 0L) {
            // The form's scroll view has its visibility tied to Status2.SUCCESS, and the state
            // layout receives the same resource.
            BindingUtils.setVisibilityForStatus(this.scrollView, Status2.SUCCESS, est);
            this.layoutStates.setState(est);
        }
        // jobTitle and jobCategoryName drive the visibility of several views.
        if (clientDirty != 0L) {
            // The title fills notesText and decides the visibility of notesText and noteText. The
            // category decides summaryText and footerText, and summaryText's text is then set by
            // bindLocationText from the whole job.
            TextViewBindingAdapter.setText(this.notesText, jobTitle);
            BindingUtils.setVisibleIfNotEmpty(this.notesText, jobTitle);
            BindingUtils.setVisibleIfNotEmpty(this.summaryText, jobCategoryName);
            EstimateStatusViews.bindLocationText(this.summaryText, clientInfo);
            BindingUtils.setVisibleIfNotEmpty(this.noteText, jobTitle);
            BindingUtils.setVisibleIfNotEmpty(this.footerText, jobCategoryName);
        }
        if (summaryDirty != 0L) {
            // The company name fills categoryText and governs amountText and categoryText. The
            // full name fills taxText and governs taxText and discountText.
            BindingUtils.setVisibleIfNotEmpty(this.amountText, customerCompanyName);
            TextViewBindingAdapter.setText(this.taxText, customerFullName);
            BindingUtils.setVisibleIfNotEmpty(this.taxText, customerFullName);
            BindingUtils.setVisibleIfNotEmpty(this.discountText, customerFullName);
            TextViewBindingAdapter.setText(this.categoryText, customerCompanyName);
            BindingUtils.setVisibleIfNotEmpty(this.categoryText, customerCompanyName);
        }
        // This runs last so the included layout binds the state that setState gave it in this same
        // pass.
        executeBindingsOn(this.layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Work still waiting in the included layout also counts as pending.
        if (this.layoutStates.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of all three masks, so the next pass rebinds every view, passing null
            // for values never set.
            this.dirtyFlags = 0x10L;
        }
        this.layoutStates.invalidateAll();
        requestRebind();
    }
}
