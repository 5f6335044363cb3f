/*
 * Lists chosen products in a load-more list using the same product card layout as the product
 * picker. bind looks each item up by product UID in selectedProducts, which the caller sets, and
 * shows either the picked quantity and price with a remove or minus icon, or an "ADD" label with
 * the item's own price. Taps on the image, thumbnail and action button are routed by view id to
 * the SelectedProductListener given at construction.
 */
package zuper.features.products.addlineitem.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import com.bumptech.glide.Glide
import zuper.features.products.Drawables
import zuper.features.products.LayoutIds
import zuper.features.products.ProductIds
import zuper.features.products.ProductsResourceIds
import zuper.features.products.StringIds
import zuper.features.products.binding.ProductCardBinding
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.utils.NumberFormats

class SelectedProductAdapter(
    private val currency: String?,
    private val selectedProductListener: SelectedProductListener
) : LoadMoreAdapter<SelectedProduct>() {

    /**
     * Keyed by product UID and read only in bind, so rows show changes to it only once they are
     * rebound.
     */
    var selectedProducts: HashMap<String, SelectedProduct> = hashMapOf()

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.item_product_fragment_product_selection,
            parent,
            false
        ) as ProductCardBinding
        return SelectedProductViewHolder(binding)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as SelectedProductViewHolder).bind(items[position], currency)
    }

    /**
     * Inner so bind can read selectedProducts and onClick can reach the adapter's listener.
     */
    inner class SelectedProductViewHolder(private val binding: ProductCardBinding) :
            ItemViewHolder(binding.root), View.OnClickListener {

        /**
         * Unlike the product picker's holder, the count label is not registered as a click source
         * here.
         */
        init {
            binding.imageView.setOnClickListener(this)
            binding.thumbnailView.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)
        }

        /**
         * Set by bind; onClick reads it, so the holder must be bound before a click.
         */
        lateinit var product: SelectedProduct
        private var selectedProduct: SelectedProduct? = null

        fun bind(product: SelectedProduct, currency: String?) {
            this.product = product
            val context: Context = binding.root.context
            binding.subtitleView.text = if (product.productId.isNotBlank()) product.productId else "-"
            binding.titleView.text = product.productName
            // The colour follows the numeric available quantity even for a custom product, whose
            // text below shows the custom availability string instead of the number.
            if (product.availableQuantity <= 0) {
                binding.detailView.setTextColor(ContextCompat.getColor(binding.root.context, ProductsResourceIds.outOfStock))
            } else {
                binding.detailView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.tab_indicator_text
                    )
                )
            }
            // A custom product fills the availableQuantity string with the
            // customProductAvailability text in place of a count; others pass the count as text,
            // so 5 becomes "5".
            if (product.isCustomProduct) {
                binding.detailView.text =
                    context.resources.getString(StringIds.availableQuantity, context.resources.getString(StringIds.customProductAvailability))
            } else {
                binding.detailView.text = context.resources.getString(StringIds.availableQuantity, product.availableQuantity.toString())
            }
            if (product.productImage.isNullOrBlank()) {
                binding.badgeView.setImageResource(Drawables.productPlaceholder)
            } else {
                Glide.with(binding.root.context).load(product.productImage).placeholder(Drawables.productPlaceholder).into(binding.badgeView)
            }
            binding.statusView.visibility = (if (!product.isAvailable) View.VISIBLE else View.GONE)

            // Every view set in one branch is set in the other too, so a recycled holder carries
            // nothing over from its previous item.
            this.selectedProduct = selectedProducts[product.productUid]
            if (selectedProduct != null) {
                binding.actionButton.visibility = View.VISIBLE
                binding.countView.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ProductsResourceIds.selectedQuantityBackground
                    )
                )
                // For example, a quantity of 1 puts the remove icon on the thumbnail, while 2 or
                // any other value puts the minus icon there.
                if (selectedProduct?.quantity == 1) {
                    binding.thumbnailView.setImageResource(Drawables.removeIcon)
                } else {
                    binding.thumbnailView.setImageResource(Drawables.minusIcon)
                }
                binding.countView.text = selectedProduct?.quantity.toString()
                binding.thumbnailView.visibility = (View.VISIBLE)

                // The picked entry's price wins over the item's own; with no currency only the
                // number formatted by twoDecimalFormat is shown, a currency goes through the
                // priceWithCurrency string, and a null price prints "Nil".
                if (selectedProduct?.price != null) {
                    if (currency.isNullOrEmpty()) {
                        binding.priceView.text = NumberFormats.twoDecimalFormat.format(
                            selectedProduct?.price
                        )
                    } else {
                        binding.priceView.text =
                            binding.root.context.resources.getString(
                                StringIds.priceWithCurrency,
                                currency,
                                NumberFormats.twoDecimalFormat.format(
                                    selectedProduct?.price
                                )
                            )
                    }
                } else {
                    binding.priceView.text = "Nil"
                }
            } else {
                binding.actionButton.visibility = View.GONE
                binding.countView.setBackgroundColor(Color.TRANSPARENT)
                binding.countView.text = "ADD"
                binding.thumbnailView.visibility = View.GONE

                // Same formatting as above, using the item's own price.
                if (product.price != null) {
                    if (currency.isNullOrEmpty()) {
                        binding.priceView.text = NumberFormats.twoDecimalFormat.format(product.price)
                    } else {
                        binding.priceView.text = binding.root.context.resources.getString(
                            StringIds.priceWithCurrency,
                            currency,
                            NumberFormats.twoDecimalFormat.format(product.price)
                        )
                    }
                } else {
                    binding.priceView.text = "Nil"
                }
            }
        }

        /**
         * imagePlus, imageMinus and imageEdit map to onSelect, onIncrease and onDecrease with the
         * bound item and adapterPosition, which can be RecyclerView.NO_POSITION (-1) during
         * removal or layout; other ids fall through to ItemViewHolder.
         */
        override fun onClick(view: View?) {
            when (view?.id) {
                ProductIds.imagePlus -> {
                    selectedProductListener.onSelect(product, adapterPosition)
                }
                ProductIds.imageMinus -> {
                    selectedProductListener.onIncrease(product, adapterPosition)
                }
                ProductIds.imageEdit -> {
                    selectedProductListener.onDecrease(product, adapterPosition)
                }
                else -> super.onClick(view)
            }
        }
    }

}
