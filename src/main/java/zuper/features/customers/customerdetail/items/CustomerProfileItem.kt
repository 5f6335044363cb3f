/*
 * Renders one customer's profile card as a Groupie data-binding item. bind pushes the customer
 * into the layout's binding variable, then sets the inactive badge, the company/category row, the
 * description web view and the tag chips from fields of that same Customer. The optional WebView
 * is built elsewhere and only attached into the card here, so the item holds a view it does not
 * inflate. isSameAs and hasSameContentAs let Groupie's diffing keep the row by customerUid and
 * rebind it only when the customer object differs.
 */
package zuper.features.customers.customerdetail.items

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.google.android.material.chip.Chip
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.binding.CustomerProfileBaseBinding
import zuper.libraries.data.customer.Customer

public class CustomerProfileItem(private val customer: Customer, private val webView: WebView?) :
    BindableItem<CustomerProfileBaseBinding>() {

    override fun getLayout(): Int {
        return CustomerLayouts.customerInfo
    }

    public override fun bind(viewBinding: CustomerProfileBaseBinding, position: Int) {
        viewBinding.customerProfile = customer
        timber.log.Timber.d("Binding customer details item")
        // A null isActive counts as active, so the inactive label shows only for an explicit
        // false.
        if (customer.isActive == false) {
            viewBinding.textInactive.visibility = View.VISIBLE
        } else {
            viewBinding.textInactive.visibility = View.GONE
        }

        // The section is hidden only when both the company name and the category name are empty;
        // otherwise it is shown.
        if (TextUtils.isEmpty(customer.customerCompanyName) && customer.customerCategoryEntity?.categoryName.isNullOrBlank()) {
            viewBinding.layoutCategoryCompanyName.visibility = View.GONE
            viewBinding.dividerCategoryCompanyName.visibility = View.GONE
        } else {
            viewBinding.layoutCategoryCompanyName.visibility = View.VISIBLE
            viewBinding.dividerCategoryCompanyName.visibility = View.VISIBLE
        }

        when {
            webView != null -> with(viewBinding.layoutWebView) {
                // The web view is swapped in only when it is not already the first child, so the
                // same view is not detached and re-added on every rebind. When it is already
                // there, the description section keeps whatever visibility it had. Clearing the
                // layout first also detaches the view if it sits here at another index, since
                // addView throws for a child that already has a parent.
                if (childCount == 0 || getChildAt(0) != webView) {
                    removeAllViews()
                    addView(webView)
                    viewBinding.layoutCustomerDescription.visibility = View.VISIBLE
                }
            }

            else -> {
                viewBinding.layoutWebView.removeAllViews()
                viewBinding.layoutCustomerDescription.visibility = View.GONE
            }
        }

        val customerTags = customer.customerTags
        // A null or empty tag list hides the section outright. Otherwise the section is shown,
        // then hidden again below if no entry has text. For example, tags ["", null] produce no
        // chips and end up GONE.
        if(customerTags!= null && customerTags.size >  0){
            viewBinding.layoutTags.visibility = View.VISIBLE
        val tagGroup = viewBinding.tagGroup;

        // Chips from an earlier bind of this recycled view are cleared so tags are not duplicated.
        tagGroup.removeAllViews()

        var hasTags = false
        for (i in 0 until customerTags.size) {
            if (customerTags[i] == null || TextUtils.isEmpty(customerTags[i]))
                continue
            hasTags = true

            val context = viewBinding.root.context
            // Each chip is inflated without a parent and made non-clickable and non-focusable, so
            // it acts as a read-only label.
            val chip = LayoutInflater.from(context).inflate(CustomerLayouts.tagChip, null) as Chip

            chip.text = customerTags[i]
            chip.isClickable = false
            chip.isFocusable = false
            tagGroup.addView(chip)
        }

        if (!hasTags) {
            // Hide entire layout
            viewBinding.layoutTags.visibility = View.GONE
        }
    }else{
            viewBinding.layoutTags.visibility = View.GONE
        }
    }

    public override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is CustomerProfileItem) {
            // The whole customer is compared here, while isSameAs matches on customerUid alone.
            return other.customer == this.customer
        }
        return super.hasSameContentAs(other)
    }

    public override fun isSameAs(other: Item<*>): Boolean {
        if (other is CustomerProfileItem) {
            return other.customer.customerUid == customer.customerUid
        }
        return super.isSameAs(other)
    }
}
