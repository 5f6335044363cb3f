/*
 * Shows a form for adding a new estimate line item or editing an existing one, and returns the
 * finished item to the calling screen. In edit mode, onCreate restores the item from the intent
 * and asks LineItemViewModel for its product, and observeViewModel then fills in locations and
 * stock warnings. A product picked from the navigator screen comes back through onActivityResult,
 * and a custom name from LineItemEditDialog comes back through onProductSave. Both paths replace
 * or change currentItem and reset the location dropdown. Save validates price, quantity, discount
 * and location in that order, then sends currentItem back as the result.
 */
package zuper.features.estimate_invoice_common.lineitem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import zuper.features.estimate_invoice_common.R
import zuper.features.estimate_invoice_common.binding.ActivityAddEstimateItemBinding
import zuper.features.estimate_invoice_common.ui.DecimalInputFilter
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.ValidationResult
import zuper.libraries.core.ui.common.disableErrorIfEnabled
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.ProductLocationAvailability
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.NumberFormats

/**
 * Acts as the click listener for the product label, the name field and the save button, and
 * receives custom names from LineItemEditDialog through ProductSaveListener.
 */
class AddEstimateItemActivity : BaseActivity(R.layout.activity_add_estimate_item), View.OnClickListener,
    LineItemEditDialog.ProductSaveListener {

    /**
     * Must be injected before onCreate, which uses it to obtain LineItemViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: LineItemViewModel
    /**
     * The item being built or edited. In new mode it stays null until a product is picked or a
     * custom name is saved, and until then the save button does nothing.
     */
    private var currentItem: SelectedEstimateItem? = null

    private val binding: ActivityAddEstimateItemBinding by viewBinding(ActivityAddEstimateItemBinding::bind)

    /**
     * Holds the location names of the last list passed to populateProducts, in the same order as
     * products.
     */
    private var adapter: ArrayAdapter<String>? = null
    private var products = emptyList<ProductLocationAvailability>()

    /**
     * Uid of the location picked in the dropdown. Save rejects a null or blank value when the item
     * is visible or enabled.
     */
    private var selectedLocation: String? = null

    /**
     * Used for items that need no location, so the dropdown is emptied and its layout hidden.
     */
    private fun clearLocation() {
        selectedLocation = null
        binding.categoryDropdown.setText("", true)
        binding.categoryDropdown.setAdapter(null)
        binding.taxLayout.visibility = View.GONE
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set here rather than in setupListeners so the filter is already in place when edit mode
        // writes the stored quantity in onCreate.
        binding.quantityInput.filters = arrayOf(DecimalInputFilter(decimalPoint = 2))
        // Edit mode starts in the loading state until the product fetch reports back through the
        // observer. New mode starts as a finished resource with no data, so the form can be used
        // at once.
        when (intent.action) {
            "EDIT_ITEM" -> {
                supportActionBar?.title = getString(R.string.title_edit_item)
                binding.setResource(Resource.loading(null))
            }
            "NEW_ITEM" -> {
                supportActionBar?.title = getString(R.string.title_add_new_item)
                binding.setResource(Resource.success(null))
            }
        }
    }

    /**
     * Only rejects blank text; price is parsed to a number later, on save.
     */
    private fun validatePrice(price: String): ValidationResult {
        return when {
            price.isBlank() -> ValidationResult(
                isValid = false,
                message = getString(R.string.msg_validation_error_price_empty)
            )
            else -> ValidationResult(isValid = true, message = "")
        }
    }

    private fun validateQuantity(quantity: String): ValidationResult {
        return when {
            quantity.isBlank() -> ValidationResult(
                isValid = false,
                message = getString(R.string.msg_validation_error_quantity_empty)
            )
            else -> try {
                when {
                    quantity.toDouble() == 0.0 -> ValidationResult(
                        isValid = false,
                        message = getString(R.string.msg_validation_error_quantity_0)
                    )
                    else -> ValidationResult(isValid = true, message = "")
                }
            } catch (exception: Exception) {
                ValidationResult(
                    isValid = false,
                    message = getString(R.string.msg_validation_error_quantity_invalid)
                )
            }
        }
    }

    /**
     * A blank discount passes. Any other discount is checked against the current price and
     * quantity fields, not against the saved item.
     */
    private fun validateDiscount(discountString: String): ValidationResult {
        return when {
            discountString.isBlank() -> ValidationResult(
                isValid = true,
                message = ""
            )// Blank discount is allowed
            else -> {
                val price = binding.priceInput.text.toString()
                val quantity = binding.quantityInput.text.toString()
                // With price "10" and quantity "3", the cap is 30.0, so 35 fails and 30 passes.
                // With quantity empty the cap is the price alone, and with price blank the cap is
                // 0.0, so any positive discount fails.
                val maxDiscount = if(price.isBlank()) 0.0 else (if (quantity.isEmpty()) price.toDouble() else (price.toDouble() * quantity.toDouble()))
                val discount = discountString.toDouble()

                if (discount > maxDiscount) {
                    ValidationResult(
                        isValid = false,
                        message = getString(R.string.msg_validation_error_discount_limit)// Error message when discount exceeds max allowed
                    )
                } else {
                    ValidationResult(
                        isValid = true,
                        message = ""
                    ) // Discount is valid
                }
            }
        }
    }

    private fun hideWarning() {
        binding.subtitleText.visibility = View.GONE
    }

    /**
     * showWarning and showWarningMessage share subtitleText with hideWarning, so only one warning
     * shows at a time and the latest call wins.
     */
    private fun showWarning(@StringRes messageId: Int) {
        binding.subtitleText.text = getString(messageId)
        binding.subtitleText.visibility = View.VISIBLE
    }

    private fun showWarningMessage(message: String) {
        binding.subtitleText.text = message
        binding.subtitleText.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        binding.productLabel.setOnClickListener(this)
        binding.nameInput.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)

        // The position is looked up in the product's own locations list. If the item has no
        // product or locations, the safe-call chain yields null and the selection is cleared.
        binding.categoryDropdown.setOnItemClickListener { _, _, position, _ ->
            selectedLocation = currentItem?.product?.locations?.get(position)?.location?.locationUid
        }

        val priceInput = binding.priceLayout
        // Validates on every edit. Valid text clears the message and turns off the error state,
        // and invalid text shows the message.
        priceInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val result = validatePrice(s.toString())
                if (result.isValid) {
                    priceInput.error = null
                    priceInput.isErrorEnabled = false
                } else {
                    priceInput.error = result.message
                }
            }

            override fun beforeTextChanged(commonStr: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(commonStr: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        val quantityInput = binding.quantityLayout
        // Same live validation pattern as price, using validateQuantity.
        quantityInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val result = validateQuantity(s.toString())
                if (result.isValid) {
                    quantityInput.error = null
                    quantityInput.isErrorEnabled = false
                } else {
                    quantityInput.error = result.message
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }
        })

        // Setup discount validation
        val discountInput = binding.discountLayout
        // Runs only when the discount text itself changes, so editing price or quantity afterwards
        // does not re-check an already entered discount.
        discountInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val result = validateDiscount(s.toString())
                if (result.isValid) {
                    discountInput.error = null
                    discountInput.isErrorEnabled = false
                } else {
                    discountInput.error = result.message
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // A second watcher on the quantity field that handles the stock warning only. For an
        // available product with quantity 5, typing 7 shows the warning with 5 in it, and typing 4
        // hides it. Blank text, or a product that is not available, leaves the current warning as
        // it is.
        binding.quantityInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotBlank())
                    currentItem?.let { item ->
                        if (item.isProductMissing) {
                            hideWarning()
                        } else {
                            item.product?.let { product ->
                                if (product.isAvailable) {
                                    val quantity = s.toString().toDoubleOrNull()
                                    if (quantity != null && quantity > product.quantity) {
                                        showWarningMessage(
                                            getString(
                                                R.string.format_msg_warning_exceeding_available_quantity,
                                                product.quantity
                                            )
                                        )
                                    } else {
                                        hideWarning()
                                    }
                                }
                            }
                        }
                    }
            }

            override fun beforeTextChanged(commonStr: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(commonStr: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Callers pass only non-empty lists, because first() would throw on an empty one. The dropdown
     * defaults to the first location, and selectedLocation is set to match.
     */
    private fun populateProducts(locations: List<ProductLocationAvailability>) {
        products = locations
        adapter = ArrayAdapter(
            this, R.layout.item_product_location,
            products.map { it.location.locationName }
        )
        binding.categoryDropdown.setAdapter(adapter)
        binding.categoryDropdown.setText(products.map { it.location.locationName }.first(), false)
        selectedLocation = products[0].location.locationUid
        binding.nameLayout.visibility = View.VISIBLE
        // Shows the name layout and clears any error left on it.
        binding.nameLayout.disableErrorIfEnabled()
    }

    private fun observeViewModel() {
        viewModel.getResult().observe(this, Observer { resource ->
            binding.setResource(resource)
            // Only a successful result with data changes the form. Loading and error states only
            // update the binding.
            if (resource.status == Status.SUCCESS) {
                val product = resource.data
                if (product != null) {
                    // Stores the fetched product on the item, so that dropdown clicks can resolve
                    // a position to a location uid.
                    currentItem?.product = product
                    if(product.isProductType() || product.isPartsType() ){
                        product.locations.takeIf { !it.isNullOrEmpty() }?.let {
                            populateProducts(it)
                        }
                        // Runs after populateProducts picked the first location, so that in edit
                        // mode the item's saved location name and uid win over that default.
                        currentItem?.let {
                            binding.categoryDropdown.setText(it.locationName, false)
                            selectedLocation = it.locationUid
                        }
                        binding.taxLayout.visibility = View.VISIBLE

                    }
                    // Not available at the jobsite takes precedence over out of stock. Stock is
                    // only checked for product and parts types.
                    if (!product.isAvailable) {
                        showWarning(R.string.msg_warning_product_not_avail_jobsite)
                    } else if (product.isProductType() || product.isPartsType()) {
                        if(product.quantity <= 0){
                            showWarning(R.string.msg_warning_product_out_of_stock)
                        }
                    }
                }
            }
        })
    }


    /**
     * Asks the view model for the current item's product again, and the result arrives through
     * observeViewModel. If the item has no product uid, nothing is requested.
     */
    override fun onClicked() {
        super.onClicked()
        val productUid = currentItem?.productUid
        if (productUid != null) {
            viewModel.fetchProduct(productUid)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only results from the product picker started in onClick with the same request
        // code, and only when the picker returned OK.
        if (requestCode == 911 && resultCode == Activity.RESULT_OK) {
            val product = data?.getParcelableExtra<Product>("PRODUCT_ITEM")
            if (null != product) {
                binding.setLoading(true)
                // The typed quantity is truncated to a whole number for the new item. For example,
                // "2.7" becomes 2, and blank or unparseable text becomes 0.
                val quantity = binding.quantityInput.text.toString().toDoubleOrNull()?.toInt() ?: 0
                this.currentItem = product.toSelectedEstimateItem(quantity)
                binding.productLabel.text = if (product.productId.isEmpty()) {
                    product.productName
                } else {
                    "#${product.productId} - ${product.productName}"
                }
                // A product without a price is shown as 0.0 formatted with two decimals.
                binding.priceInput.setText(NumberFormats.twoDecimalFormat.format(product.price ?: 0.0))
                binding.descriptionInput.setText(product.productDescription)
                binding.saveButton.isEnabled = true
                binding.taxLayout.disableErrorIfEnabled()
                // Clears any warning left from the previous item before the new product is
                // checked.
                hideWarning()
                if (!product.isAvailable) {
                    showWarning(R.string.msg_warning_product_not_avail_jobsite)
                } else if (product.isProductType() || product.isPartsType()) {
                    if (product.quantity <= 0) {
                        showWarning(R.string.msg_warning_product_out_of_stock)
                    }
                }
                // Product and parts types need a location, and there are three cases. A non-empty
                // list fills the dropdown, while an empty or null list shows an error with an
                // empty dropdown. Any other type has its location cleared entirely.
                if (product.isProductType() || product.isPartsType()) {
                    selectedLocation = null
                    val locations = product.locations
                    if (null != locations) {
                        if (locations.isNotEmpty()) {
                            selectedLocation = null
                            binding.categoryDropdown.setText(null, false)
                            populateProducts(locations)
                        } else {
                            binding.taxLayout.error = getString(R.string.error_product_without_location)
                            binding.categoryDropdown.setText("", true)
                            binding.categoryDropdown.setAdapter(null)
                        }
                        binding.taxLayout.visibility = View.VISIBLE
                    } else {
                        binding.taxLayout.error = getString(R.string.error_product_without_location)
                        binding.categoryDropdown.setText("", true)
                        binding.categoryDropdown.setAdapter(null)
                        binding.taxLayout.visibility = View.VISIBLE
                    }
                } else {
                    clearLocation()
                }

            }
        }
        // Called for every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.productLabel -> {
                val intent = navigator.createIntent(NavigationKey.LogbookKey())
                // The request code here must match the one checked in onActivityResult.
                startActivityForResult(intent, 911)
            }
            R.id.nameInput -> {
                // The dialog reports the chosen custom name back through onProductSave.
                LineItemEditDialog().apply {
                    show(supportFragmentManager, "CUSTOM_ITEM_FRAGMENT")
                }
            }
            R.id.saveButton -> {
                // The checks run in a fixed order, and the first failure puts its message on that
                // field and returns without saving. Nothing happens while no item exists yet.
                this.currentItem?.let { item ->
                    val priceValidationResult = validatePrice(binding.priceInput.text.toString())
                    if (!priceValidationResult.isValid) {
                        binding.priceLayout.error = priceValidationResult.message
                        return
                    }

                    val quantityValidationResult = validateQuantity(binding.quantityInput.text.toString())
                    if (!quantityValidationResult.isValid) {
                        binding.quantityLayout.error = quantityValidationResult.message
                        return // Early exit if quantity is invalid
                    }

                    val discountValidationResult = validateDiscount(binding.discountInput.text.toString())
                    if (discountValidationResult.isValid) {
                        // An empty discount is stored as 0.0.
                        item.discount = binding.discountInput.text.toString().toDoubleOrNull() ?: 0.0
                    } else {
                        binding.discountLayout.error = discountValidationResult.message
                        return // Early exit if discount is invalid
                    }

                    // A location is required only when the item is visible or enabled. The stored
                    // name is whatever text the dropdown currently shows.
                    if(item.isProductVisible || item.isProductEnabled) {
                        val location = selectedLocation

                        if (location.isNullOrBlank()) {
                            binding.taxLayout.error = getString(R.string.error_add_before_product_not_selected)
                            return
                        } else {
                            item.locationUid = location
                            item.locationName = binding.categoryDropdown.text.toString()
                        }
                    }

                    // validateQuantity above has already rejected blank, zero and unparseable
                    // quantity text.
                    item.quantity = binding.quantityInput.text.toString().toDouble()
                    item.description = binding.descriptionInput.text.toString()
                    item.unitPrice = binding.priceInput.text.toString().toDouble()

                    // Returns the item under "SELECTED_ESTIMATE_ITEM" with RESULT_OK and closes
                    // the screen.
                    Intent().apply {
                        putExtra("SELECTED_ESTIMATE_ITEM", item)
                        setResult(Activity.RESULT_OK, this)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before observeViewModel runs. setupToolbar sets the initial
        // resource before the edit branch below may change it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LineItemViewModel::class.java)
        setupToolbar()
        setupListeners()
        observeViewModel()

        if (intent.action == "EDIT_ITEM") {
            // The item comes from the "EDIT_OBJECT" extra. If it is missing, the form stays empty
            // and stays in the loading state set by setupToolbar.
            currentItem = intent.getParcelableExtra("EDIT_OBJECT")
            currentItem?.let { item ->
                binding.productLabel.text = if (item.productId.isNullOrEmpty()) {
                    item.name
                } else {
                    "#${item.productId} - ${item.name}"
                }
                binding.priceInput.setText(NumberFormats.twoDecimalFormat.format(item.unitPrice))
                binding.quantityInput.setText(item.quantity.toString())
                binding.discountInput.setText(NumberFormats.twoDecimalFormat.format(item.discount))
                binding.descriptionInput.setText(item.description)
                binding.saveButton.isEnabled = true
                binding.saveButton.setText(getString(R.string.action_save))
                val productUid = item.productUid
                // An item linked to a product waits for the fetch result. A custom item has no
                // product to load, so its location is cleared and the form is marked finished
                // right away.
                if (null != productUid) {
                    viewModel.fetchProduct(productUid)
                } else {
                    clearLocation()
                    binding.setResource(Resource.success(null))
                }
                binding.setLoading(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home arrow behaves like back, and the menu item is still passed on to
            // super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Turns the item into a custom one. An existing item keeps its other fields but loses its
     * product link, uid and image. Otherwise a new item is built from the name, the product id and
     * the typed quantity.
     */
    override fun onProductSave(productId: String, selectedProductName: String) {
        currentItem?.let {
            it.productId = productId
            it.name = selectedProductName
            it.productUid = null
            it.product = null
            it.image = null
        } ?: run {
            currentItem = SelectedEstimateItem(
                null,
                selectedProductName,
                binding.quantityInput.text.toString().toDouble(),
                0.0,
                null,
                productId,
                null
            )
        }
        binding.productLabel.text = if(productId.isNullOrEmpty()){
            selectedProductName
        } else {
            "#$productId - $selectedProductName"
        }
        binding.saveButton.isEnabled = true
        binding.setLoading(true)
        binding.subtitleText.visibility = View.GONE
        // A custom item has no product locations, so the dropdown is emptied and hidden.
        clearLocation()
    }

    /**
     * The action strings set here are the ones that setupToolbar and onCreate check. The edit
     * intent carries the item under the key that onCreate reads.
     */
    companion object IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, AddEstimateItemActivity::class.java).apply {
            action = "NEW_ITEM"
        }

        fun createEditIntent(context: Context, item: SelectedEstimateItem): Intent = Intent(context, AddEstimateItemActivity::class.java).apply {
            action = "EDIT_ITEM"
            putExtra("EDIT_OBJECT", item)
        }

    }

    /**
     * Name this screen reports to BaseActivity.
     */
    override fun getScreenName(): String = "ADD_ESTIMATE_INVOICE_ITEM"

}
