/*
 * Binds one service contract into a summary card. The card has a numbered title, an expiry line
 * shown only when an end date exists, and a card click that passes the contract to the listener's
 * showContract.
 */
package zuper.features.customers.customerdetail.items

import android.annotation.SuppressLint
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.binding.CustomerSummaryBaseBinding
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.data.activity.JobContract
import zuper.libraries.data_room.util.toDisplayDate

class ServiceContractItem(
    val jobContract: JobContract,
    private val customerGroupieListener: CustomerDetailView
) : BindableItem<CustomerSummaryBaseBinding>() {
    override fun getLayout() = CustomerLayouts.service_contract_item

    /**
     * Two items are the same when their JobContract objects are equal, and have the same content
     * when their contractUid values match.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is ServiceContractItem) {
            return other.jobContract == jobContract
        } else super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is ServiceContractItem) {
            return other.jobContract.contractUid == jobContract.contractUid
        } else super.hasSameContentAs(other)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: CustomerSummaryBaseBinding, position: Int) {
        viewBinding.customerSummary = jobContract
        // When a prefix exists, it sits between the number and the name: number 12, prefix "SC"
        // and name "Annual" give "#12 SC Annual". Without a prefix the title is "#12 Annual".
        if (jobContract.prefix != null)
            viewBinding.textServiceContractTitle.text =
                "#${jobContract.contractNumber} ${jobContract.prefix} ${jobContract.contractName}"
        else
            viewBinding.textServiceContractTitle.text =
                "#${jobContract.contractNumber} ${jobContract.contractName}"
        // Without an end date the expiry line is hidden, so a reused view does not show a previous
        // contract's date.
        if (jobContract.endDate != null) {
            viewBinding.textExpiryDate.text =
                "Expires on " + jobContract.endDate.toDisplayDate()
            viewBinding.textExpiryDate.visibility = View.VISIBLE
        } else {
            viewBinding.textExpiryDate.visibility = View.GONE
        }

        viewBinding.cardView.setOnClickListener {
            customerGroupieListener.showContract(jobContract)
        }
    }
}
