/*
 * Binds products into the rows of a load-more list, each row showing a price line, an availability
 * label and an image or placeholder. The constructor's mSearchTerm is fixed for the adapter's life
 * and chooses the price text for every row.
 */
package zuper.features.products.productpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import com.bumptech.glide.Glide
import zuper.features.products.Drawables
import zuper.features.products.LayoutIds
import zuper.features.products.StringIds
import zuper.features.products.binding.ProductItemBinding
import zuper.libraries.data.product.Product
import zuper.libraries.utils.NumberFormats

class ProductAdapter(private val mSearchTerm: String?) : LoadMoreAdapter<Product>() {

    private class ProductViewHolder(val binding: ProductItemBinding) : ItemViewHolder(binding.root)

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because createItemViewHolder only ever returns a ProductViewHolder.
         */
        val viewHolder = holder as ProductViewHolder
        viewHolder.binding.item = items[position]
        val detailView = viewHolder.binding.detailView
        /**
         * A null or empty mSearchTerm shows the bare formatted price; otherwise productCostFormat
         * receives mSearchTerm and the formatted price. A missing price is formatted as 0.0 in
         * both cases.
         */
        if (mSearchTerm.isNullOrEmpty()) {
            detailView.text = NumberFormats.twoDecimalFormat.format(items[position].price ?: 0.0)
        } else {
            detailView.text = viewHolder.binding.root.context.resources.getString(
                StringIds.productCostFormat, mSearchTerm, NumberFormats.twoDecimalFormat.format(
                    items[position].price ?: 0.0
                )
            )
        }
        /**
         * The unavailable label takes precedence over out-of-stock, and out-of-stock applies only
         * to non-service products whose quantity is exactly 0.
         */
        if (!items[position].isAvailable) {
            with(viewHolder.binding.extraView) {
                text = viewHolder.binding.root.context.resources.getString(
                    StringIds.productUnavailable)
                visibility = View.VISIBLE
            }
        } else if (!items[position].isServiceType() && items[position].quantity == 0) {
            with(viewHolder.binding.extraView) {
                text = viewHolder.binding.root.context.resources.getString(
                    StringIds.productOutOfStock)
                visibility = View.VISIBLE
            }
        } else {
            // Rows are recycled, so the label must be hidden explicitly or a previous product's
            // label would stay visible.
            viewHolder.binding.extraView.visibility = View.GONE
        }

        /**
         * Null or blank image paths get the placeholder, which also replaces any image left on a
         * recycled row.
         */
        if (items[position].productImage.isNullOrBlank()) {
            viewHolder.binding.image.setImageResource(Drawables.placeholderImage)
        } else {
            Glide.with(viewHolder.binding.root.context).load(items[position].productImage).into(viewHolder.binding.image)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val viewHolder = DataBindingUtil.inflate<ProductItemBinding>(LayoutInflater.from(parent.context),
            LayoutIds.productItem, parent, false)
        return ProductViewHolder(viewHolder)
    }
}
