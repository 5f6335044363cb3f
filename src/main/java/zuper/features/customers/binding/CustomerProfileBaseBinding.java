/*
 * Abstract binding base for a customer profile card that exposes the card's header, content,
 * footer, details, tag and divider views as public final fields. It also holds the Customer being
 * shown. Reading the customer goes through getCustomerProfile. Writing goes through
 * setCustomerProfile, which each concrete subclass implements so it can mark its own flags and
 * request a rebind.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import zuper.libraries.data.customer.Customer;

public abstract class CustomerProfileBaseBinding extends ViewDataBinding {
    public final ChipGroup tagGroup;
    public final View divider;
    public final LinearLayout headerLayout;
    public final LinearLayout detailsLayout;
    public final MaterialCardView cardView;
    public final LinearLayout footerLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView textInactive;
    public final View layoutCategoryCompanyName;
    public final View dividerCategoryCompanyName;
    public final android.widget.FrameLayout layoutWebView;
    public final View layoutCustomerDescription;
    public final View layoutTags;
    /**
     * Assigned by the subclass setter and read by executeBindings in the next pass. It is null
     * until a customer is set.
     */
    protected Customer customer;

    protected CustomerProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup tagGroup, View divider, LinearLayout headerLayout, LinearLayout detailsLayout, MaterialCardView cardView, LinearLayout footerLayout, RelativeLayout contentLayout, TextView titleText, TextView textInactive, View layoutCategoryCompanyName, View dividerCategoryCompanyName, android.widget.FrameLayout layoutWebView, View layoutCustomerDescription, View layoutTags) {
        super(bindingComponent, root, localFieldCount);
        this.textInactive = textInactive;
        this.layoutCategoryCompanyName = layoutCategoryCompanyName;
        this.dividerCategoryCompanyName = dividerCategoryCompanyName;
        this.layoutWebView = layoutWebView;
        this.layoutCustomerDescription = layoutCustomerDescription;
        this.layoutTags = layoutTags;
        this.tagGroup = tagGroup;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.cardView = cardView;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public Customer getCustomerProfile() {
        return customer;
    }

    /**
     * Implementations must store the customer in the field before requesting a rebind, or the pass
     * reads the old value. CustomerProfileBinding does this and also marks bit 0.
     */
    public abstract void setCustomerProfile(Customer customer);
}
