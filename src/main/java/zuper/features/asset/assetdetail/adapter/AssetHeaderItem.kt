package zuper.features.asset.assetdetail.adapter

import com.xwray.groupie.databinding.BindableItem
import zuper.features.asset.R
import zuper.features.asset.binding.ItemAssetDetailBinding
import zuper.features.shared.common.CreatedByView
import zuper.libraries.data.asset.AssetDetail
import zuper.libraries.data_room.util.DateUtils2

class AssetHeaderItem(
    private val assetDetail: AssetDetail,
    private val createdByImageLoader: CreatedByView.ImageLoader
) : BindableItem<ItemAssetDetailBinding>() {

    override fun bind(viewBinding: ItemAssetDetailBinding, position: Int) {
        viewBinding.model = assetDetail

        viewBinding.label.text = assetDetail.assetName
        viewBinding.subtitle.text = assetDetail.assetCategory?.categoryName
        // A null ownedByCustomer counts as company-owned, the same as false.
        viewBinding.detail.text = if (assetDetail.ownedByCustomer == true) "Customer" else "Company"

        // The listener is set outside the try, so it is attached even when the date fails to
        // parse.
        viewBinding.createdBy.setListener(createdByImageLoader)
        try {
            // The date is formatted before bind, so a missing or unparseable date skips the whole bind call.
            val date = DateUtils2.toDisplayDateTimeFromServer(assetDetail.createdAt)
            viewBinding.createdBy.bind(
                viewBinding.root.context.getString(R.string.created_by),
                assetDetail.createdBy?.profilePicture ?: "",
                assetDetail.createdBy?.firstName ?: "",
                date
            )
        } catch (e: Exception) {
            // the created-by row stays unset when the date is missing or can't be parsed
        }
    }

    override fun getLayout(): Int = R.layout.item_asset_detail_activity_asset_detail
}
