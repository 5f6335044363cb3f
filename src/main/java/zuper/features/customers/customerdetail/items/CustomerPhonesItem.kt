/*
 * Shows a customer's account manager card with a call icon that lists the manager's home and work
 * numbers. Each bind builds the labeled number list afresh and shows the icon only when the list
 * has entries. Tapping the icon opens a dialog, and the chosen number, with its label removed, is
 * passed to the listener's showMessage.
 */
package zuper.features.customers.customerdetail.items

import android.text.TextUtils
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.binding.CustomerCardBinding
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.data.customer.Customer

class CustomerPhonesItem(
    private val customer: Customer,
    private val customerGroupieListener: CustomerDetailView
) : BindableItem<CustomerCardBinding>() {

    override fun getLayout() = CustomerLayouts.customer_account_manager_item

    /**
     * Item sameness compares the account manager objects, while content sameness compares only
     * their userUid.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is CustomerPhonesItem) {
            return other.customer.accountManager == customer.accountManager
        } else super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is CustomerPhonesItem) {
            return other.customer.accountManager.userUid == customer.accountManager.userUid
        } else super.hasSameContentAs(other)
    }

    override fun bind(viewBinding: CustomerCardBinding, position: Int) {
        // Entries look like "Home - 555" or "Work - 555". The click listener captures this list,
        // so each listener sees the numbers from its own bind.
        val accountManagerContactNumbers = mutableListOf<String>()
        viewBinding.details = customer
        viewBinding.item = customer.accountManager
        if (customer.accountManager.homePhoneNumber != null && !TextUtils.isEmpty(customer.accountManager.homePhoneNumber)) {
            accountManagerContactNumbers.add("Home - ${customer.accountManager.homePhoneNumber}")
        }
        if (customer.accountManager.workPhoneNumber != null && !TextUtils.isEmpty(customer.accountManager.workPhoneNumber)) {
            accountManagerContactNumbers.add("Work - ${customer.accountManager.workPhoneNumber}")
        }
        if (accountManagerContactNumbers.isNotEmpty()) {
            viewBinding.imageCallEmployee.visibility = View.VISIBLE
        } else {
            viewBinding.imageCallEmployee.visibility = View.GONE
        }

        viewBinding.imageCallEmployee.setOnClickListener {
            if (accountManagerContactNumbers.size > 0) {
                MaterialAlertDialogBuilder(viewBinding.root.context).setTitle("Call").setItems(accountManagerContactNumbers.toTypedArray()) { _, which ->
                    val selectedOption = accountManagerContactNumbers[which]
                    // Takes the text after the first "- ", which drops the "Home" or "Work" label.
                    // The dialog's which index maps straight into the list because the dialog
                    // shows the same array.
                    val contactNumber = selectedOption.substring(selectedOption.indexOf("- ") + 1)
                    customerGroupieListener.showMessage(contactNumber)
                }.show()
            }
        }
    }
}
