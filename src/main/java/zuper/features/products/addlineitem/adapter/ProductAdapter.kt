/*
 * Lists products in a load-more list, showing each one's identifier, name, stock, image and price,
 * and whether it has been picked. The caller sets the products map, keyed by product UID, and bind
 * looks each row up in it, so a row shows either that entry's quantity and price or an "ADD" label
 * with the product's own price. Taps on the card's views are routed by view id to the
 * ProductActionListener given at construction.
 */
package zuper.features.products.addlineitem.adapter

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
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.utils.NumberFormats

class ProductAdapter(
    private val currency: String?,
    private val productUpdateListener: ProductActionListener
) : LoadMoreAdapter<Product>() {

    /**
     * Picked products keyed by product UID; it is read only during bind, so after replacing or
     * editing it the affected rows must be rebound before they reflect the change.
     */
    var products: HashMap<String, SelectedProduct> = hashMapOf()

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
        return ProductViewHolder(binding, productUpdateListener)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(items[position], currency)
    }

    /**
     * Inner so bind can read the adapter's products map; in onClick, productUpdateListener
     * resolves to the adapter's property, since the constructor parameter is not kept as a field.
     */
    inner class ProductViewHolder(
        private val binding: ProductCardBinding,
        productUpdateListener: ProductActionListener
    ) : ItemViewHolder(binding.root), View.OnClickListener {

        /**
         * All four views share this holder as click listener, and onClick tells them apart by view
         * id.
         */
        init {
            binding.imageView.setOnClickListener(this)
            binding.thumbnailView.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)
            binding.countView.setOnClickListener(this)
        }

        /**
         * Set by bind; a click before the first bind would throw because the lateinit property is
         * still unset.
         */
        lateinit var product: Product
        private var selectedProduct: SelectedProduct? = null

        fun bind(product: Product, currency: String?) {
            this.product = product
            binding.subtitleView.text = if (product.productId.isNullOrBlank()) "-" else product.productId
            binding.titleView.text = product.productName
            // Zero or negative stock colours the detail text with the out-of-stock colour; holders
            // are recycled, so the else branch must set the default colour back.
            if (product.quantity <= 0) {
                binding.detailView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ProductsResourceIds.outOfStock
                    )
                )
            } else {
                binding.detailView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.tab_indicator_text
                    )
                )
            }
            binding.detailView.text = "Available quantity: ${product.quantity}"
            if (product.productImage.isNullOrBlank()) {
                binding.badgeView.setImageResource(Drawables.productPlaceholder)
            } else {
                Glide.with(binding.root.context).load(product.productImage).placeholder(Drawables.productPlaceholder).into(binding.badgeView)

            }
            binding.statusView.visibility = (if (!product.isAvailable) View.VISIBLE else View.GONE)

            // Both branches below set the same views (action button, count background and text,
            // thumbnail, price) so that a recycled holder keeps nothing from the product it showed
            // before.
            selectedProduct = products[product.productUid]
            if (selectedProduct != null) {
                binding.actionButton.visibility = View.VISIBLE
                binding.countView.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ProductsResourceIds.selectedQuantityBackground
                    )
                )
                binding.countView.text = selectedProduct?.quantity.toString()
                binding.thumbnailView.visibility = View.VISIBLE

                // A picked product shows the picked entry's price, not the product's own; without
                // a currency only the number formatted by twoDecimalFormat is shown, with one it
                // goes through the priceWithCurrency string, and a null price shows "Nil".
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
         * Passes the bound product and adapterPosition to the listener; the position can be
         * RecyclerView.NO_POSITION (-1) while the row is being removed or laid out, and ids not
         * handled here go to ItemViewHolder's onClick.
         */
        override fun onClick(view: View?) {
            when (view?.id) {
                ProductIds.imagePlus -> {
                    productUpdateListener.onSelect(product, adapterPosition)
                }
                ProductIds.imageMinus -> {
                    productUpdateListener.onAdd(product, adapterPosition)
                }
                ProductIds.imageEdit -> {
                    productUpdateListener.onRemove(product, adapterPosition)
                }
                // For instance, with no map entry or an entry of quantity 0 a tap calls onSelect,
                // while an entry of quantity 2 makes the tap do nothing.
                ProductIds.textQuantity -> {
                    // The quantity label only acts while no quantity is selected yet
                    if (selectedProduct == null || selectedProduct?.quantity!! <= 0) {
                        productUpdateListener.onSelect(product, adapterPosition)
                    }
                }
                else -> super.onClick(view)
            }
        }
    }

}
