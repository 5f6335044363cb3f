/*
 * Fills the form's labels from a Customer, and switches the scroll view and state layout from a
 * Resource status. The constructor maps the inflated views into a 54-slot array, passes them to
 * the base class in its parameter order and marks everything dirty. Each setter sets its own bit
 * in a mask and requests a rebind. executeBindings snapshots and clears that mask, then runs only
 * the blocks whose bits are set. The state layout is a nested binding, so invalidation, pending
 * checks and execution are forwarded to it.
 */
package zuper.features.jobs.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.jobs.BindingVariables;
import zuper.features.jobs.JobViewIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customer.Category;
import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobFormBindingImpl extends JobFormBinding {
  /**
   * Slot 0 is the root, slots 1 to 8 are the views found by binding tag, 9 is the included state
   * layout, and 10 to 53 are the views with ids.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(54);
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root includes layout_states, and its binding goes into slot 9.
    sIncludes.setIncludes(0, new String[] {"layout_states"}, new int[] {9},
        new int[] {CoreLayoutIds.layout_states});
    // Views with ids are only looked up. None of slots 10 to 53 has a tag cleared or a value bound
    // in this class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(JobViewIds.toolbar_layout, 10);
    sViewsWithIds.put(JobViewIds.title_label, 11);
    sViewsWithIds.put(JobViewIds.close_button, 12);
    sViewsWithIds.put(JobViewIds.details_layout, 13);
    sViewsWithIds.put(JobViewIds.customer_details_header, 14);
    sViewsWithIds.put(JobViewIds.guideline, 15);
    sViewsWithIds.put(JobViewIds.barrier2, 16);
    sViewsWithIds.put(JobViewIds.barrier, 17);
    sViewsWithIds.put(JobViewIds.phone_label, 18);
    sViewsWithIds.put(JobViewIds.phone_value, 19);
    sViewsWithIds.put(JobViewIds.mobile_label, 20);
    sViewsWithIds.put(JobViewIds.mobile_value, 21);
    sViewsWithIds.put(JobViewIds.barrier1, 22);
    sViewsWithIds.put(JobViewIds.address_label, 23);
    sViewsWithIds.put(JobViewIds.address_value, 24);
    sViewsWithIds.put(JobViewIds.details_group, 25);
    sViewsWithIds.put(JobViewIds.billing_address_label, 26);
    sViewsWithIds.put(JobViewIds.billing_address_value, 27);
    sViewsWithIds.put(JobViewIds.contact_layout, 28);
    sViewsWithIds.put(JobViewIds.til_first_name, 29);
    sViewsWithIds.put(JobViewIds.first_name_input, 30);
    sViewsWithIds.put(JobViewIds.til_company, 31);
    sViewsWithIds.put(JobViewIds.company_input, 32);
    sViewsWithIds.put(JobViewIds.til_last_name, 33);
    sViewsWithIds.put(JobViewIds.last_name_input, 34);
    sViewsWithIds.put(JobViewIds.til_email, 35);
    sViewsWithIds.put(JobViewIds.email_input, 36);
    sViewsWithIds.put(JobViewIds.til_phone, 37);
    sViewsWithIds.put(JobViewIds.phone_input, 38);
    sViewsWithIds.put(JobViewIds.address_header, 39);
    sViewsWithIds.put(JobViewIds.switch_label, 40);
    sViewsWithIds.put(JobViewIds.active_switch, 41);
    sViewsWithIds.put(JobViewIds.address_layout, 42);
    sViewsWithIds.put(JobViewIds.til_address, 43);
    sViewsWithIds.put(JobViewIds.address_input, 44);
    sViewsWithIds.put(JobViewIds.til_state, 45);
    sViewsWithIds.put(JobViewIds.state_input, 46);
    sViewsWithIds.put(JobViewIds.til_city, 47);
    sViewsWithIds.put(JobViewIds.city_input, 48);
    sViewsWithIds.put(JobViewIds.til_zip, 49);
    sViewsWithIds.put(JobViewIds.zip_input, 50);
    sViewsWithIds.put(JobViewIds.til_country, 51);
    sViewsWithIds.put(JobViewIds.country_input, 52);
    sViewsWithIds.put(JobViewIds.save_button, 53);
  }

  // Dirty flags: 0x2 customer, 0x4 status, 0x8 full rebind
  private long mDirtyFlags = -1L;

  private final FrameLayout rootContainer;

  public JobFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds)
    );
  }

  /**
   * The casts follow the base constructor's parameter order, not slot order. For example, slot 17
   * goes to barrier, 22 to barrier1 and 16 to barrier2.
   */
  private JobFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Barrier) bindings[17]
        , (Barrier) bindings[22]
        , (Barrier) bindings[16]
        , (MaterialButton) bindings[53]
        , (ImageButton) bindings[12]
        , (TextInputEditText) bindings[44]
        , (TextInputEditText) bindings[48]
        , (TextInputEditText) bindings[46]
        , (TextInputEditText) bindings[50]
        , (TextInputEditText) bindings[52]
        , (TextInputEditText) bindings[30]
        , (TextInputEditText) bindings[34]
        , (TextInputEditText) bindings[32]
        , (TextInputEditText) bindings[36]
        , (TextInputEditText) bindings[38]
        , (Group) bindings[25]
        , (Guideline) bindings[15]
        , (TextInputLayout) bindings[43]
        , (TextInputLayout) bindings[47]
        , (TextInputLayout) bindings[45]
        , (TextInputLayout) bindings[49]
        , (TextInputLayout) bindings[51]
        , (TextInputLayout) bindings[29]
        , (TextInputLayout) bindings[33]
        , (TextInputLayout) bindings[31]
        , (TextInputLayout) bindings[35]
        , (TextInputLayout) bindings[37]
        , (ConstraintLayout) bindings[42]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[10]
        , (ScrollView) bindings[1]
        , (ConstraintLayout) bindings[28]
        , (ScreenStateBinding) bindings[9]
        , (SwitchMaterial) bindings[41]
        , (TextView) bindings[39]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[24]
        , (TextView) bindings[23]
        , (TextView) bindings[27]
        , (TextView) bindings[40]
        , (TextView) bindings[26]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
    );
    // Clears the tag on each tagged view once it is held: the scroll view in slot 1, the full name
    // label in 2, the company label and value in 3 and 4, the category label and value in 5 and 6,
    // and the email label and value in 7 and 8.
    this.scrollView.setTag(null);
    setContainedBinding(this.stateLayout);
    this.rootContainer = (FrameLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.categoryValue.setTag(null);
    this.categoryLabel.setTag(null);
    this.companyValue.setTag(null);
    this.companyLabel.setTag(null);
    this.emailValue.setTag(null);
    this.emailLabel.setTag(null);
    this.fullNameLabel.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass fills every bound view even while customer and
    // status are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with the full-rebind bit, which both blocks in executeBindings test for.
      mDirtyFlags = 8L;
    }
    stateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // A pending change inside the state layout alone still makes this report true.
    if (stateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setCustomer(Customer customer) {
    this.customer = customer;
    // Sets bit 0x2 under the lock that executeBindings uses. Repeated calls before the next pass
    // bind only the latest customer.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.customer);
    super.requestRebind();
  }

  @Override
  public void setStatus(Resource status) {
    this.status = status;
    // Sets bit 0x4. A status change alone does not rerun the customer block.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.status);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears in one locked step, so a setter running during this pass marks its bit
    // for the next pass rather than losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Customer customer = this.customer;
    Resource status = this.status;
    Category categoryEntity = null;
    String categoryName = null;
    String fullName = null;
    String companyName = null;
    String customerEmail = null;
    // 0xa is customer (0x2) or full rebind (0x8). Flags 0x2 give 0x2 & 0xa = 0x2, so the values
    // are read. Flags 0x4 give 0, so the labels keep their text. With a null customer, or a
    // customer whose category entity is null, the matching strings stay null and are still written
    // below.
    if ((dirtyFlags & 0xaL) != 0L) {
      if (customer != null) {
        customerEmail = customer.getCustomerEmail();
        companyName = customer.getCustomerCompanyName();
        categoryEntity = customer.getCustomerCategoryEntity();
        fullName = customer.getFullName();
      }
      categoryName = (categoryEntity != null) ? categoryEntity.getCategoryName() : null;
    }

    // The scroll view's visibility is judged against Status2.SUCCESS.
    if ((dirtyFlags & 0xcL) != 0L) {
      // 0xc is status (0x4) or full rebind (0x8). Flags 0x2 alone give 0x2 & 0xc = 0, which skips
      // this block.
      BindingUtils.setVisibilityForStatus(this.scrollView, Status2.SUCCESS, status);
      this.stateLayout.setState(status);
    }

    // Uses the same mask as the read above, so views are written only in a pass where the strings
    // were derived. Each value and its label share one visibility test, while the full name label
    // only gets its text.
    if ((dirtyFlags & 0xaL) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryValue, categoryName);
      BindingUtils.setVisibleIfNotEmpty(this.categoryValue, categoryName);
      BindingUtils.setVisibleIfNotEmpty(this.categoryLabel, categoryName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyValue, companyName);
      BindingUtils.setVisibleIfNotEmpty(this.companyValue, companyName);
      BindingUtils.setVisibleIfNotEmpty(this.companyLabel, companyName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, customerEmail);
      BindingUtils.setVisibleIfNotEmpty(this.emailValue, customerEmail);
      BindingUtils.setVisibleIfNotEmpty(this.emailLabel, customerEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameLabel, fullName);
    }
    // Runs the included binding after setState has handed it the new status, on every pass whether
    // or not the status block ran.
    executeBindingsOn(stateLayout);
  }
}
