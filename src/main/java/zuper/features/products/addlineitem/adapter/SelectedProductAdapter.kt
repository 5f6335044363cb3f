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

/**
 * Adapter for a paged list of SelectedProduct rows. Each row's selected state comes from
 * selectedProducts, looked up by productUid, not from the row item itself.
 */
class SelectedProductAdapter(
    private val currency: String?,
    private val selectedProductListener: SelectedProductListener
) : LoadMoreAdapter<SelectedProduct>() {

    /**
     * Current selections keyed by productUid. A row only shows a change to this map after it is
     * bound again, so the adapter must be notified after the map is edited.
     */
    var selectedProducts: HashMap<String, SelectedProduct> = hashMapOf()

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.productItem,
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

    inner class SelectedProductViewHolder(private val binding: ProductCardBinding) :
            ItemViewHolder(binding.root), View.OnClickListener {

        /**
         * Listeners are attached once per holder, not on every bind. onClick reads the product
         * from the latest bind, so a recycled holder reports the item it now shows.
         */
        init {
            binding.imagePlus.setOnClickListener(this)
            binding.imageMinus.setOnClickListener(this)
            binding.imageEdit.setOnClickListener(this)
        }

        /**
         * Set on every bind. A click before the first bind would throw because the lateinit is
         * still unset.
         */
        lateinit var product: SelectedProduct
        private var selectedProduct: SelectedProduct? = null

        fun bind(product: SelectedProduct, currency: String?) {
            this.product = product
            val context: Context = binding.root.context
            // A blank productId shows "-" instead of an empty label.
            binding.textProductId.text = if (product.productId.isNotBlank()) product.productId else "-"
            binding.textProductName.text = product.productName
            // Zero or negative stock uses the out-of-stock colour. The else branch resets the
            // colour so a recycled holder does not keep it.
            if (product.availableQuantity <= 0) {
                binding.textAvailableQuantity.setTextColor(ContextCompat.getColor(binding.root.context, ProductsResourceIds.outOfStock))
            } else {
                binding.textAvailableQuantity.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.tab_indicator_text
                    )
                )
            }
            // Custom products show a fixed availability text in place of the stock count.
            if (product.isCustomProduct) {
                binding.textAvailableQuantity.text =
                    context.resources.getString(StringIds.availableQuantity, context.resources.getString(StringIds.customProductAvailability))
            } else {
                binding.textAvailableQuantity.text = context.resources.getString(StringIds.availableQuantity, product.availableQuantity.toString())
            }
            if (product.productImage.isNullOrBlank()) {
                binding.imageProduct.setImageResource(Drawables.productPlaceholder)
            } else {
                Glide.with(binding.root.context).load(product.productImage).b0(Drawables.productPlaceholder).into(binding.imageProduct)
            }
            binding.textProductUnavailable.visibility = (if (!product.isAvailable) View.VISIBLE else View.GONE)

            // Selection is looked up again on every bind. A miss (null) shows the product as not
            // yet added.
            this.selectedProduct = selectedProducts[product.productUid]
            if (selectedProduct != null) {
                binding.imageEdit.visibility = View.VISIBLE
                binding.textQuantity.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ProductsResourceIds.selectedQuantityBackground
                    )
                )
                // The minus button shows the remove icon only at quantity 1. Any other quantity
                // shows the minus icon.
                if (selectedProduct?.quantity == 1) {
                    binding.imageMinus.setImageResource(Drawables.removeIcon)
                } else {
                    binding.imageMinus.setImageResource(Drawables.minusIcon)
                }
                binding.textQuantity.text = selectedProduct?.quantity.toString()
                binding.imageMinus.visibility = (View.VISIBLE)

                // A selected row shows the selection's price, not the listed product price. A null
                // price shows "Nil".
                if (selectedProduct?.price != null) {
                    // A null or empty currency shows the bare number without the currency
                    // template.
                    if (currency.isNullOrEmpty()) {
                        binding.textProductPrice.text = NumberFormats.twoDecimalFormat.format(
                            selectedProduct?.price
                        )
                    } else {
                        binding.textProductPrice.text =
                            binding.root.context.resources.getString(
                                StringIds.priceWithCurrency,
                                currency,
                                NumberFormats.twoDecimalFormat.format(
                                    selectedProduct?.price
                                )
                            )
                    }
                } else {
                    binding.textProductPrice.text = "Nil"
                }
            } else {
                // Unselected rows hide the edit and minus controls and clear the quantity
                // background, so a recycled selected row does not carry over its state.
                binding.imageEdit.visibility = View.GONE
                binding.textQuantity.setBackgroundColor(Color.TRANSPARENT)
                binding.textQuantity.text = "ADD"
                binding.imageMinus.visibility = View.GONE

                if (product.price != null) {
                    if (currency.isNullOrEmpty()) {
                        binding.textProductPrice.text = NumberFormats.twoDecimalFormat.format(product.price)
                    } else {
                        binding.textProductPrice.text = binding.root.context.resources.getString(
                            StringIds.priceWithCurrency,
                            currency,
                            NumberFormats.twoDecimalFormat.format(product.price)
                        )
                    }
                } else {
                    binding.textProductPrice.text = "Nil"
                }
            }
        }

        /**
         * adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed or
         * laid out.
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
