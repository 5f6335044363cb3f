/*
 * Shows one product's details in a bottom-sheet dialog and lets the user change how many of it are
 * selected in the activity-wide AddLineItemViewModel. onViewCreated gets the shared view model,
 * reads the product and list position from the arguments, binds the views once, wires the click
 * listener and then subscribes to the view model's quantity events. Clicks are forwarded to the
 * view model, and every quantity event redraws the quantity controls from the view model's
 * selected-products map, keyed by productUid. Because product is lateinit, readArguments must run
 * before bindProduct, the observer or any click.
 */
package zuper.features.products.addlineitem.fragments

import android.animation.LayoutTransition
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zuper.features.products.R
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.binding.InfoRowBinding
import zuper.features.products.binding.ProductDetailBinding
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.Product
import zuper.libraries.utils.NumberFormats

class ProductDetailFragment : BaseBottomSheetDialog(), View.OnClickListener {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var preferencesHelper: AppPreferences

    private lateinit var viewModel: AddLineItemViewModel
    private lateinit var viewBinding: ProductDetailBinding
    private var currencySymbol: String? = null
    private lateinit var product: Product
    /**
     * Stays -1 only when arguments is null, because getInt returns 0 for a missing key; the value
     * is handed unchanged to the view model's edit, increment and decrement calls.
     */
    private var position: Int = -1

    private fun readArguments() {
        arguments?.apply {
            // If the product parcelable is missing, product stays uninitialized and the first
            // later read throws UninitializedPropertyAccessException.
            getParcelable<Product>(ARGS_PRODUCT)?.let {
                product = it
            }
            position = getInt(ARGS_POSITION)
        }
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            imageQrCode.setOnClickListener(this@ProductDetailFragment)
            imageEdit.setOnClickListener(this@ProductDetailFragment)
            imagePlus.setOnClickListener(this@ProductDetailFragment)
            imageMinus.setOnClickListener(this@ProductDetailFragment)
            textQuantity.setOnClickListener(this@ProductDetailFragment)
        }
    }

    private fun setObservers() {
        // receiveAsFlow hands each channel event to one collector; launchIn keeps collecting in
        // lifecycleScope until that scope is cancelled.
        viewModel.getQuantityEvents()
            .receiveAsFlow()
            .onEach {
                updateQuantityControls()
            }
            .launchIn(lifecycleScope)
    }

    private fun updateQuantityControls() {
        // The displayed quantity comes from the view model's selection, not from product.quantity,
        // which is stock shown elsewhere.
        val selectedProduct = viewModel.getSelectedProducts()[product.productUid]
        if (selectedProduct != null) {
            viewBinding.apply {
                imageEdit.visibility = View.VISIBLE
                textQuantity.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.product_title)
                )
                textQuantity.text = selectedProduct.quantity.toString()
                imageMinus.visibility = View.VISIBLE
            }
        } else {
            // When the product is not selected, edit and minus are hidden, so the only way to
            // change the count is to increase it.
            viewBinding.apply {
                imageEdit.visibility = View.GONE
                textQuantity.setBackgroundColor(Color.TRANSPARENT)
                textQuantity.text = getString(R.string.zero_quantity)
                imageMinus.visibility = View.GONE
            }
        }
    }

    private fun bindProduct() {
        currencySymbol = preferencesHelper.companyCurrency

        viewBinding.textProductId.text = product.productId
        viewBinding.textProductName.text = product.productName

        // Zero or negative stock is drawn in the subtitle colour. For example, quantity 0 gets
        // product_subtitle and quantity 5 gets tab_indicator_text.
        if (product.quantity <= 0) {
            viewBinding.textAvailableQuantity.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.product_subtitle)
            )
        } else {
            viewBinding.textAvailableQuantity.setTextColor(
                ContextCompat.getColor(requireContext(), android.R.color.tab_indicator_text)
            )
        }
        viewBinding.textAvailableQuantity.text =
            requireContext().resources.getString(
                R.string.available_quantity_format,
                product.quantity.toString(),
            )

        // A null price shows price_unavailable. Otherwise the price goes through twoDecimalFormat
        // and is shown alone when there is no currency symbol, or placed into
        // price_with_currency_format together with the symbol.
        product.price?.let {
            if (currencySymbol.isNullOrEmpty()) {
                viewBinding.textProductPrice.text = NumberFormats.twoDecimalFormat.format(it).toString()
            } else {
                viewBinding.textProductPrice.text =
                    getString(
                        R.string.price_with_currency_format,
                        currencySymbol,
                        NumberFormats.twoDecimalFormat.format(it),
                    )
            }
        }
                ?: run { viewBinding.textProductPrice.text = resources.getString(R.string.price_unavailable) }

        if (product.productImage.isNullOrBlank()) {
            viewBinding.imageProduct.setImageResource(R.drawable.ic_product_placeholder)
        } else {
            Glide.with(viewBinding.root.context)
                .load(product.productImage)
                .placeholder(R.drawable.ic_product_placeholder)
                .into(viewBinding.imageProduct)
        }

        viewBinding.textProductUnavailable.visibility =
            if (!product.isAvailable) View.VISIBLE else View.GONE

        // An empty description hides the view; otherwise only the text is set, and visibility
        // stays whatever the layout declares.
        if (product.productDescription.isNullOrEmpty()) {
            viewBinding.textProductDescription.visibility = View.GONE
        } else {
            viewBinding.textProductDescription.text = product.productDescription
        }

        val productLocationList = product.locations
        if (productLocationList.isNullOrEmpty()) {
            viewBinding.viewDivider.visibility = View.GONE
            viewBinding.textTitleLocationAvailability.visibility = View.GONE
        } else {
            viewBinding.viewDivider.visibility = View.VISIBLE
            viewBinding.textTitleLocationAvailability.visibility = View.VISIBLE
            // Each location adds a new info_row to layoutLocations, so bindProduct must run only
            // once per view, or the rows would be duplicated. For the first location the label
            // reads "#1 " followed by the location name.
            productLocationList.forEachIndexed { index, productLocation ->
                val locationBinding: InfoRowBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.info_row,
                        null,
                        false,
                    )
                locationBinding.label.text = "#${index + 1} ${productLocation.location.locationName}"
                // For a floating quantity such as 2.5, toInt drops the fraction and shows 2. A
                // null minQuantity shows "-".
                locationBinding.value.text = productLocation.quantity.toInt().toString()
                locationBinding.hint.text = productLocation.minQuantity?.toInt()?.toString() ?: "-"
                // The last row has no divider below it
                if (index == productLocationList.size - 1) {
                    locationBinding.separator.visibility = View.GONE
                }
                viewBinding.layoutLocations.addView(locationBinding.root)
            }
        }

        // The CHANGING transition animates the quantity row when edit and minus switch between
        // VISIBLE and GONE. Turning off parent-hierarchy animation keeps the effect inside that
        // row.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setAnimateParentHierarchy(false)
        viewBinding.layoutQuantityControl.layoutTransition = layoutTransition
        // Draws the initial quantity state before any quantity event arrives.
        updateQuantityControls()
    }

    override fun prepareDialog() {
        // viewModelFactory and preferencesHelper are first read in onViewCreated, so injection has
        // to be complete by then.
        AndroidSupportInjection.inject(this)
    }

    //region click
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_qr_code -> {
                // Opens the image viewer with a URL built from the qr_code_url string and the
                // product's productId.
                startActivity(
                    ImageViewerActivity.createIntent(
                        requireContext(),
                        getString(R.string.qr_code_url, product.productId),
                    ),
                )
            }
            R.id.image_edit -> {
                viewModel.editProduct(product.productUid, position)
            }
            R.id.image_plus -> {
                // Plus passes the whole product as well as its uid and position, while edit and
                // minus pass only the uid and position.
                viewModel.incrementProductQuantity(product, product.productUid, position)
            }
            R.id.image_minus -> {
                viewModel.decrementProductQuantity(product.productUid, position)
            }
            R.id.text_quantity -> {
                // Tapping the quantity adds the product only while none is selected
                if ((viewModel.getSelectedProducts()[product.productUid]?.quantity ?: 0) <= 0) {
                    viewModel.incrementProductQuantity(product, product.productUid, -1)
                }
            }
        }
    }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root itself.
        val binding: ProductDetailBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottom_sheet_product_detail,
                null,
                false,
            )
        viewBinding = binding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity gives this dialog the same AddLineItemViewModel instance as
        // other fragments of that activity, so all of them see one selected-products map.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(AddLineItemViewModel::class.java)

        // The order matters: arguments fill product, binding reads it, and listeners and observers
        // rely on both the views and product being ready.
        readArguments()
        bindProduct()
        bindClickListeners()
        setObservers()
    }

    companion object {
        private const val ARGS_PRODUCT = "ARGS_PRODUCT"
        private const val ARGS_POSITION = "ARGS_POSITION"

        /**
         * Product and position go into the arguments Bundle, which the framework restores when it
         * recreates the fragment; readArguments reads them back under the same keys.
         */
        fun newInstance(product: Product, position: Int) =
            ProductDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ARGS_PRODUCT, product)
                        putInt(ARGS_POSITION, position)
                    }
            }
    }
}
