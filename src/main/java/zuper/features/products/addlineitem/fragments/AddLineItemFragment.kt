/*
 * Shows a form with name, price and quantity fields, checks it, and passes a valid entry to the
 * AddLineItemViewModel held at activity scope. The view model is fetched in onCreate, before
 * onViewCreated attaches the text watchers that read it. The nested watchers check price and
 * quantity as the user types, and isInputValid checks them again on save; both use validatePrice
 * and validateQuantity. Save adds the product and closes the fragment, while cancel only closes
 * it.
 */
package zuper.features.products.addlineitem.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import zuper.features.products.LayoutIds
import zuper.features.products.ProductIds
import zuper.features.products.StringIds
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.binding.ProductFormBinding
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.ui.common.resetErrorIfNotEmpty
import zuper.libraries.core.ui.common.showIme
import zuper.libraries.data.prefs.AppPreferences

class AddLineItemFragment : BaseFragment<ProductFormBinding>(), View.OnClickListener {

    /**
     * Used in onCreate, so it must be set before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesHelper: AppPreferences

    private lateinit var viewModel: AddLineItemViewModel

    override fun getLayoutId(): Int = LayoutIds.dialog_add_custom_item

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so AddedProductsFragment in the same activity gets this same
        // view model instance and shares its state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(AddLineItemViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currency = preferencesHelper.companyCurrency
        setupListeners()
        // A null or blank currency leaves the price without a prefix. Otherwise the prefix is the
        // currency plus a trailing space, so "USD" becomes "USD ".
        if (!currency.isNullOrBlank()) {
            binding.inputPrice.prefixText = StringBuilder()
                .append(preferencesHelper.companyCurrency)
                .append(" ")
                .toString()
        }
        binding.editName.showIme()
    }

    private fun setupListeners() {
        binding.saveButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.inputName.resetErrorIfNotEmpty()
        // Each watcher holds this fragment to reach its private viewModel. If a layout has no edit
        // text, its watcher is skipped.
        binding.inputPrice
            .editText
            ?.addTextChangedListener(PriceTextWatcher(binding.inputPrice, this))
        binding.inputQuantity
            .editText
            ?.addTextChangedListener(QuantityTextWatcher(binding.inputQuantity, this))
    }

    /**
     * Checks to see if all inputs have valid data
     *
     * @return True if all inputs are valid else False
     */
    private fun isInputValid(): Boolean {
        // Checks run in the order name, price, quantity and stop at the first failure, so one save
        // sets at most one error.
        if (binding.editName.text.toString().isBlank()) {
            binding.inputName.error = resources.getString(StringIds.nameRequired)
            return false
        }
        val priceValidation = viewModel.validatePrice(binding.editPrice.text.toString())
        if (!priceValidation.isValid) {
            binding.inputPrice.error = priceValidation.message
            return false
        }
        val quantityValidation = viewModel.validateQuantity(binding.editQuantity.text.toString())
        if (!quantityValidation.isValid) {
            binding.inputQuantity.error = quantityValidation.message
            return false
        }
        return true
    }

    override fun handleClick() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ProductIds.cancelButton -> dismiss()
            ProductIds.saveButton -> {
                // The text is parsed only after isInputValid has accepted it. dismiss follows
                // addProduct, so the entry is handed over before the fragment closes.
                if (isInputValid()) {
                    val name = binding.editName.text.toString()
                    val price = binding.editPrice.text.toString().toDouble()
                    val quantity = binding.editQuantity.text.toString().toInt()
                    viewModel.addProduct(name, price, quantity)
                    dismiss()
                }
            }
        }
    }

    private class PriceTextWatcher(
        private val layout: TextInputLayout,
        private val fragment: AddLineItemFragment
    ) : TextWatcher {
        /**
         * Fires after every edit, including clearing the field, so the message tracks the current
         * text.
         */
        override fun afterTextChanged(editable: Editable?) {
            val usedPrice = editable.toString()
            val (isValid, errorMessage) =
                fragment.viewModel.validatePrice(usedPrice)
            if (isValid) {
                // Disabling the error as well as clearing it collapses the space kept for the
                // message. A later non-null error turns it back on.
                layout.error = null
                layout.isErrorEnabled = false
            } else {
                layout.error = errorMessage
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private class QuantityTextWatcher(
        private val layout: TextInputLayout,
        private val fragment: AddLineItemFragment
    ) : TextWatcher {

        /**
         * Mirrors PriceTextWatcher, checking the whole quantity text with validateQuantity after
         * each change.
         */
        override fun afterTextChanged(editable: Editable?) {
            val quantity = editable.toString()
            val (isValid, errorMessage) =
                fragment.viewModel.validateQuantity(quantity)
            if (isValid) {
                layout.error = null
                layout.isErrorEnabled = false
            } else {
                layout.error = errorMessage
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        fun newAddCustomItemDialog(): AddLineItemFragment {
            return AddLineItemFragment()
        }
    }
}
