/*
 * Lets the user change a line item's price and quantity in a dialog fragment built by Factory,
 * which parcels the LineItem under SELECTED_PRODUCT for onViewCreated to read back. The fields are
 * filled first, and then text watchers give live errors through checkPrice and checkQuantity. The
 * cancel and confirm buttons both route to onClick, where confirm runs validateInputs. A quantity
 * above the product's available stock opens an extra confirmation whose positive button does what
 * a valid confirm does. Results go to the parent fragment, when it is a ValueListener, as quantity
 * then price.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.binding.JobDetailButtonsBinding
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.ui.common.ValidationResult
import zuper.libraries.core.ui.common.showIme
import zuper.libraries.data.activity.LineItem
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.utils.NumberFormats

class ProductEditDialog : BaseFragment<JobDetailButtonsBinding>(), View.OnClickListener {
    lateinit var preferencesHelper: AppPreferences
    private lateinit var selectedProduct: LineItem

    /**
     * Prefixes the price field with the company currency when one is set and shows the price with
     * two decimals. Under it, the catalogue price is shown when it differs from the line price.
     * The quantity field gets the available stock as helper text when the product has one.
     */
    private fun bindProductToViews() {
        val currency = preferencesHelper.companyCurrency

        binding.errorText.text = selectedProduct.productName

        if (!currency.isNullOrBlank())
            binding.firstLayout.prefixText = "${preferencesHelper.companyCurrency} "

        selectedProduct.price?.let {
            binding.firstInput.setText(NumberFormats.twoDecimalFormat.format(it))
            // Hint the catalogue price when the line item price differs from it
            selectedProduct.product?.price?.let {
                // Here it is the catalogue price, shadowing the line price; the raw values are
                // compared, not their formatted text.
                if (it != selectedProduct.price) {
                    var productPrice = NumberFormats.twoDecimalFormat.format(it)
                    // With no currency the helper shows only the bare formatted number, such as
                    // 12.00, without the currency format.
                    if (!currency.isNullOrBlank()) {
                        productPrice = binding.root.context.resources.getString(
                            StringResIds.priceHintFormat,
                            currency, productPrice
                        )
                    }
                    binding.firstLayout.helperText =
                        requireContext().getString(StringResIds.priceHelperText, productPrice)
                }
            }
        }

        // toInt() keeps only the whole part, which matches checkQuantity because it accepts whole
        // numbers only.
        binding.secondInput.setText(selectedProduct.quantity.toInt().toString())
        selectedProduct.product?.availableQuantity?.let {
            binding.secondLayout.helperText =
                requireContext().resources.getString(StringResIds.quantityHelperText, it.toString())
        }

        binding.firstInput.showIme()
    }

    /**
     * Price is checked first and quantity only once price passes, so at most one field gets an
     * error per press. Example: price 12.5, quantity 8 and available 5 pass both checks, but 8 > 5
     * opens the confirmation and false is returned, so onClick sends nothing yet; with no
     * available quantity the same input returns true.
     */
    private fun validateInputs(): Boolean {
        val checkPriceForValidation = checkPrice(binding.firstInput.text.toString())

        val validationResult: Boolean
        when {
            !checkPriceForValidation.isValid -> {
                binding.firstLayout.error = checkPriceForValidation.message
                validationResult = false
            }

            else -> {
                val checkQuantityForValidation =
                    checkQuantity(binding.secondInput.text.toString())
                when {
                    !checkQuantityForValidation.isValid -> {
                        binding.secondLayout.error = checkQuantityForValidation.message
                        validationResult = false
                    }
                    // Quantities above the available stock need a confirmation first
                    selectedProduct.product?.availableQuantity != null -> {
                        // toInt() cannot fail here, since checkQuantity has just parsed the same
                        // text.
                        if (binding.secondInput.text.toString()
                                .toInt() > selectedProduct.product!!.availableQuantity!!) {
                            showConfirmDialog()
                            validationResult = false
                        } else {
                            validationResult = true
                        }
                    }
                    else -> {
                        validationResult = true
                    }
                }

            }
        }

        return validationResult
    }

    /**
     * Blank input and input that isn't a number are rejected here.
     */
    private fun checkPrice(price: String): ValidationResult =
        when {
            price.isBlank() -> ValidationResult(false, getString(StringResIds.priceRequiredError))
            // Unparseable text such as "12a" gets the same message as blank text; only
            // parseability is checked, so "0" and "-3" pass.
            price.toDoubleOrNull() == null -> ValidationResult(false, getString(StringResIds.priceRequiredError))
            else -> ValidationResult(true, "")
        }

    private fun checkQuantity(quantity: String): ValidationResult =
        when {
            quantity.isBlank() -> ValidationResult(false, getString(StringResIds.quantityRequiredError))
            // A decimal such as "1.5" fails toIntOrNull and gets the required message, while "0"
            // gets the zero message; other whole numbers, negatives included, pass.
            quantity.toIntOrNull() == null -> ValidationResult(false, getString(StringResIds.quantityRequiredError))
            quantity.toInt() == 0 -> ValidationResult(false, getString(StringResIds.quantityZeroError))
            else -> ValidationResult(true, "")
        }

    /**
     * Each edit re-runs the same check used on confirm, so errors show and clear while typing. A
     * valid value also turns the error slot off, and TextInputLayout turns it back on when an
     * error message is set.
     */
    private fun attachListeners() {
        val priceInputLayout = binding.firstLayout
        priceInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val (isValid, message) = checkPrice(s.toString())
                if (isValid) {
                    priceInputLayout.error = null
                    priceInputLayout.isErrorEnabled = false
                } else {
                    priceInputLayout.error = message
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        val quantityInputLayout = binding.secondLayout
        quantityInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val (isValid, message) = checkQuantity(s.toString())
                if (isValid) {
                    quantityInputLayout.error = null
                    quantityInputLayout.isErrorEnabled = false
                } else {
                    quantityInputLayout.error = message
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        // Both buttons share this class's onClick, which tells them apart by view id.
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    /**
     * The positive button sends the values and closes this edit dialog as well. The negative one
     * closes only the alert, which leaves the edit dialog open to change the quantity.
     */
    private fun showConfirmDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(StringResIds.confirmTitle)
            .setMessage(StringResIds.confirmMessage)
            .setPositiveButton(StringResIds.positiveLabel) { _, _ ->
                sendResultToParent()
                dismiss()
            }
            .setNegativeButton(StringResIds.negativeLabel, DismissClickListener)
            .show()
    }

    private fun sendResultToParent() {
        // A parent that is not a ValueListener gets nothing, yet both callers still dismiss. The
        // parses below rely on validateInputs having accepted both fields before either caller
        // gets here.
        val listener = parentFragment as? ValueListener
        listener?.onValueChanged(
            binding.secondInput.text.toString().toInt(),
            binding.firstInput.text.toString().toDouble()
        )
    }


    override fun getLayoutId(): Int = JobDetailLayouts.productEdit


    override fun handleClick() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            JobDetailIds.cancelButton -> {
                dismiss()
            }
            JobDetailIds.confirmButton -> {
                if (validateInputs()) {
                    sendResultToParent()
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dialog made without Factory has no SELECTED_PRODUCT and fails here.
        selectedProduct = arguments?.getParcelable<LineItem>("SELECTED_PRODUCT")
            ?: throw IllegalArgumentException("Product must not be null")

        // Fields are filled before the watchers are added, so the initial setText calls run no
        // checks.
        bindProductToViews()
        attachListeners()
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) = dialog!!.dismiss()
    }

    companion object Factory {
        /**
         * Lets callers write ProductEditDialog(item); the key used here must match the one
         * onViewCreated reads.
         */
        operator fun invoke(product: LineItem): ProductEditDialog {
            val fragment = ProductEditDialog()
            val arguments = Bundle()
            arguments.putParcelable("SELECTED_PRODUCT", product)
            fragment.arguments = arguments
            return fragment
        }
    }
}
