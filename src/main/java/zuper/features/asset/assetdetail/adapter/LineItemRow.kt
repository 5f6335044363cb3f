/*
 * Binds one asset part into a row. The row shows the product id and, only when there is one, the
 * product description in the secondary text view.
 */
package zuper.features.asset.assetdetail.adapter

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import zuper.features.asset.R
import zuper.features.asset.binding.ItemAssetThumbnailBinding
import zuper.libraries.data.asset.AssetPart

class LineItemRow(
    private val lineItem: AssetPart,
    title: String?
) : BindableItem<ItemAssetThumbnailBinding>() {

    override fun bind(viewBinding: ItemAssetThumbnailBinding, position: Int) {
        viewBinding.model = lineItem
        viewBinding.name.text = lineItem.product?.productId.toString()

        val description = lineItem.product?.productDescription
        // Visibility is set in both branches because a recycled row keeps whatever visibility its
        // previous bind left.
        if (description.isNullOrEmpty()) {
            viewBinding.date.visibility = View.GONE
        } else {
            viewBinding.date.visibility = View.VISIBLE
            viewBinding.date.text = lineItem.product?.productDescription
        }
    }

    override fun getLayout() = R.layout.item_line_item_asset_detail
}
