/*
 * Shows an edit form for one line item that is already held in the activity-scoped
 * AddLineItemViewModel, found by the product UID and list position passed as arguments.
 * onViewCreated reads the arguments, looks the product up in the view model's selected products,
 * fills the price and quantity fields, and only then attaches the watchers and click handlers.
 * Each edit is checked live through the view model's validators. Save checks both fields again
 * before writing the new price and quantity back with updateProduct. A quantity above the
 * available amount goes through a confirmation dialog before saving and closing.
 */
package zuper.features.products.addlineitem.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import zuper.features.products.R
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.binding.ProductFormBinding
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.ui.common.showIme
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.utils.NumberFormats

class EditLineItemFragment : BaseFragment<ProductFormBinding>(), View.OnClickListener {

    companion object {

        /**
         * Puts the UID and position into the arguments bundle under the same keys onViewCreated
         * reads back; without a UID the fragment throws when its view is created.
         */
        fun newInstance(productUid: String, position: Int): EditLineItemFragment {
            val fragment = EditLineItemFragment()
            fragment.arguments = Bundle().apply {
                putString("SELECTED_PRODUCT_UID", productUid)
                putInt("SELECTED_POSITION", position)
            }
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: AppPreferences

    /**
     * Scoped to the activity, so it holds the same selected products map as other fragments of
     * that activity.
     */
    private lateinit var viewModel: AddLineItemViewModel

    private lateinit var selectedProductUid: String

    /**
     * Stays -1 only until onViewCreated reads SELECTED_POSITION; it is passed with the UID to
     * updateProduct.
     */
    private var selectedPosition: Int = -1

    private lateinit var selectedProduct: SelectedProduct

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtained in onCreate so that it is ready before onViewCreated reads the selected
        // products from it.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(AddLineItemViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedProductUid = arguments?.getString("SELECTED_PRODUCT_UID")
            ?: throw IllegalArgumentException("Selected product UID must not be null")
        // Throws if the UID is not a key of the view model's map, so the product must already be
        // selected before this fragment's view is created.
        selectedProduct = viewModel.getSelectedProducts()[selectedProductUid]
            ?: throw IllegalArgumentException("Selected product must not be null")
        selectedPosition = arguments?.getInt("SELECTED_POSITION")
            ?: throw IllegalArgumentException("Selected position must not be null")

        // Fields are filled before the watchers are attached, so setting the initial text does not
        // run validation or show errors.
        populateFields()
        bindListeners()
    }

    private fun populateFields() {
        val companyCurrency = preferencesHelper.companyCurrency
        if (!companyCurrency.isNullOrBlank()) {
            binding.inputPrice.prefixText = "${preferencesHelper.companyCurrency} "
        }
        // The price helper appears only when the line price differs from the product's own price.
        // For example, a line price of 12.5 with a product price of 10.0 shows the product price
        // as a hint, while equal prices leave no helper.
        selectedProduct.price?.let { price ->
            binding.editPrice.setText(NumberFormats.twoDecimalFormat.format(price))
            selectedProduct.productPrice?.let { productPrice ->
                if (productPrice != selectedProduct.price) {
                    val currencyPrice = if (companyCurrency.isNullOrBlank()) {
                        "${NumberFormats.twoDecimalFormat.format(productPrice)}"
                    } else {
                        binding.root.context.resources.getString(R.string.price_helper_with_currency, companyCurrency, NumberFormats.twoDecimalFormat.format(productPrice))
                    }
                    binding.inputPrice.helperText = requireContext().getString(R.string.price_helper_text, currencyPrice)
                }
            }
        }
        binding.editQuantity.setText(selectedProduct.quantity.toString())
        resources.also {
            // Custom products get a fixed label in the quantity helper; other products show their
            // availableQuantity.
            binding.inputQuantity.helperText = if (selectedProduct.isCustomProduct) {
                it.getString(R.string.quantity_helper, it.getString(R.string.custom_quantity_label))
            } else {
                it.getString(R.string.quantity_helper, selectedProduct.availableQuantity.toString())
            }
        }
        binding.editPrice.showIme()
    }

    private fun bindListeners() {
        binding.inputPrice.editText?.addTextChangedListener(PriceTextWatcher(binding.inputPrice, this))
        binding.inputQuantity.editText?.addTextChangedListener(QuantityTextWatcher(binding.inputQuantity, this))
        binding.saveButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    /**
     * Confirming saves and closes the whole form. Cancelling closes only the dialog and leaves the
     * form open so the quantity can be changed.
     */
    private fun showQuantityWarning() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.quantity_warning_title)
            .setMessage(R.string.quantity_warning_message)
            .setPositiveButton(R.string.quantity_warning_positive) { _, _ ->
                saveLineItem()
                dismiss()
            }
            .setNegativeButton(R.string.quantity_warning_negative) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Parses both fields directly, so it should only be reached after validateAndSave has accepted
     * both values.
     */
    private fun saveLineItem() {
        viewModel.updateProduct(
            selectedProductUid,
            selectedPosition,
            binding.editPrice.text.toString().toDouble(),
            binding.editQuantity.text.toString().toInt()
        )
    }

    /**
     * Stops at the first invalid field, so a quantity error is shown only once the price passes.
     */
    private fun validateAndSave() {
        val price = binding.editPrice.text.toString()
        val priceResult = viewModel.validatePrice(price)
        if (!priceResult.isValid) {
            binding.inputPrice.error = priceResult.message
            return
        }
        val quantity = binding.editQuantity.text.toString()
        val quantityResult = viewModel.validateQuantity(quantity)
        if (!quantityResult.isValid) {
            binding.inputQuantity.error = quantityResult.message
            return
        }
        // For example, with availableQuantity 5, entering 7 opens the warning dialog, while
        // entering 5 saves and closes straight away.
        val enteredQuantity: Int = quantity.toInt()
        // Ask for confirmation before saving more than the available quantity
        if (enteredQuantity > selectedProduct.availableQuantity) {
            showQuantityWarning()
        } else {
            saveLineItem()
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.product_form

    override fun handleClick() {
        // do nothing
    }

    override fun onClick(view: View?) {
        // Clicks from views other than the two buttons cause no action.
        when (view?.id) {
            R.id.saveButton -> validateAndSave()
            R.id.cancelButton -> dismiss()
        }
    }

    class PriceTextWatcher(private val layout: TextInputLayout, private val fragment: EditLineItemFragment) : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        /**
         * Runs after every edit. A valid value clears the message and turns error display off; an
         * invalid one shows the view model's message.
         */
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            val (isValid, errorMessage) = fragment.viewModel.validatePrice(text)
            if (isValid) {
                layout.error = null
                layout.isErrorEnabled = false
            } else {
                layout.error = errorMessage
            }
        }
    }

    class QuantityTextWatcher(private val layout: TextInputLayout, private val fragment: EditLineItemFragment) : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        /**
         * Works the same way as PriceTextWatcher, but uses validateQuantity on the quantity field.
         */
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            val (isValid, errorMessage) = fragment.viewModel.validateQuantity(text)
            if (isValid) {
                layout.error = null
                layout.isErrorEnabled = false
            } else {
                layout.error = errorMessage
            }
        }
    }
}
