/*
 * Binds one job asset into a summary card. The title is built from the optional asset code and the
 * name, a warranty expiry line appears only when a date exists, and a card click hands the asset
 * to the listener's showCustomer.
 */
package zuper.features.customers.customerdetail.items

import android.annotation.SuppressLint
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.StringResources
import zuper.features.customers.binding.CardSummaryBinding
import zuper.features.customers.customerdetail.view.CustomerDetailView
import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data_room.util.toDisplayDate

class JobAssetItem(
    val jobAsset: JobAsset,
    private val customerGroupieListener: CustomerDetailView
) : BindableItem<CardSummaryBinding>() {
    override fun getLayout(): Int {
        return CustomerLayouts.job_asset_item
    }

    /**
     * Two items are the same when their JobAsset objects are equal, and have the same content when
     * their assetUid values match.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is JobAssetItem) {
            return other.jobAsset == jobAsset
        } else super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is JobAssetItem) {
            return other.jobAsset.assetUid == jobAsset.assetUid
        } else super.hasSameContentAs(other)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: CardSummaryBinding, position: Int) {
        viewBinding.customer = jobAsset
        // With a code, the title is the code followed by the name, e.g. "A12 Pump"; without a code
        // it is the name alone.
        if (jobAsset.assetCode != null) {
            viewBinding.textAssetName.text = "${jobAsset.assetCode} ${jobAsset.assetName}"
        } else {
            viewBinding.textAssetName.text = jobAsset.assetName
        }

        // The expiry date is formatted by toDisplayDate and inserted into the
        // asset_warranty_expiry string. With no date, the line is hidden.
        if (jobAsset.warrantyExpiryDate != null) {
            viewBinding.textAssetWarrantyDate.text =
                viewBinding.root.context.getString(
                    StringResources.asset_warranty_expiry,
                    jobAsset.warrantyExpiryDate.toDisplayDate()
                )
            viewBinding.textAssetWarrantyDate.visibility = View.VISIBLE
        } else {
            viewBinding.textAssetWarrantyDate.visibility = View.GONE
        }

        viewBinding.card.setOnClickListener {
            customerGroupieListener.showCustomer(jobAsset)
        }
    }

}
