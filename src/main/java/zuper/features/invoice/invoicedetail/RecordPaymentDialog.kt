/*
 * Records a payment for an invoice. A dropdown lists the payment modes from lineItemsResult, and
 * the amount field is filled from invoiceDetailResult. The add button sends a PAID status update
 * through the activity-shared InvoiceDetailViewModel and closes. The chosen mode's uid is kept in
 * selectedPaymentModeId; it defaults to the first mode and changes on each pick. While it is null,
 * submitting only shows an error.
 */
package zuper.features.invoice.invoicedetail

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.ViewIds
import zuper.features.invoice.binding.InvoiceItemFormBindingBase
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.invoice.InvoicePaymentMode
import zuper.libraries.data.invoice.InvoiceStatus
import zuper.libraries.data.resource2.Status2.SUCCESS
import zuper.libraries.utils.NumberFormats

class RecordPaymentDialog : BaseFragment<InvoiceItemFormBindingBase>(), View.OnClickListener {

    /**
     * Must be assigned before onViewCreated runs, or the view model lookup throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: InvoiceDetailViewModel

    private lateinit var paymentModeAdapter: ArrayAdapter<String>

    /**
     * Stays null until modes are bound, and also when the mode list is empty.
     */
    private var selectedPaymentModeId: String? = null

    override fun getLayoutId(): Int = InvoiceLayouts.dialogRecordPayment

    override fun handleClick() {
    }

    private fun bindClickListeners() {
        binding.deleteButton.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Only a SUCCESS result with non-null data rebuilds the dropdown.
        viewModel.lineItemsResult.observe(this, {
            if (it.status == SUCCESS) {
                it.data?.run {
                    bindPaymentModes(this)
                }
            }
        })

        viewModel.invoiceDetailResult.observe(this, {
            if (it.status == SUCCESS) {
                it.data?.run {
                    invoiceDetail?.run {
                        // A partially paid invoice prefills what is still due, or 0 if that is
                        // null; any other status uses the total. For example, with total 500 and
                        // amountDue 120, 120 is shown.
                        val amount = if (invoiceStatus == InvoiceStatus.PARTIALLY_PAID.value) {
                            amountDue ?: 0
                        } else {
                            total
                        }
                        binding.descriptionInput.setText(NumberFormats.twoDecimalFormat.format(amount))
                    }
                }
            }
        })
    }

    private fun bindPaymentModes(paymentModes: List<InvoicePaymentMode>) {
        // The names array keeps the list's order, so a clicked position indexes both arrays.
        val names = paymentModes.map {
            it.paymentTermName
        }.toTypedArray()

        paymentModeAdapter =
            ArrayAdapter(
                context!!,
                InvoiceLayouts.dropdownItem, names
            )
        binding.customerDropdown.setAdapter(paymentModeAdapter)

        binding.customerDropdown.setOnItemClickListener { _, _, position, _ ->
            selectedPaymentModeId = paymentModes[position].paymentTermUid
            // The false argument sets the text without filtering the dropdown's entries.
            binding.customerDropdown.setText(names[position], false)
        }

        // Preselects the first mode so the user can submit without picking one.
        if (paymentModes.isNotEmpty()) {
            selectedPaymentModeId = paymentModes[0].paymentTermUid
            binding.customerDropdown.setText(names[0], false)
        }
    }

    override fun onClick(view: View?) {
        view?.run {

            when (id) {
                ViewIds.itemAddButtonId -> {
                    // Inside run, this is the selected mode uid, which is passed as the second
                    // argument below.
                    selectedPaymentModeId?.run {
                        if (!validate()) {
                            return
                        }
                        // Sends the PAID status with the mode uid, the amount text as a Double,
                        // and the quantityInput text.
                        viewModel.updateStatus(
                            InvoiceStatus.PAID.value,
                            this,
                            binding.descriptionInput.text.toString().toDouble(),
                            binding.quantityInput.text.toString()
                        )
                        // Closes at once, without waiting for the update's result.
                        dismiss()
                    } ?: run {
                        // No mode selected, so the error goes on discountLayout and the dialog
                        // stays open.
                        binding.discountLayout.error = getString(InvoiceStrings.paymentModeRequiredError)
                    }
                }
                ViewIds.deleteButtonId -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * Checks only that the amount field is non-empty; on success it clears any earlier amount
     * error.
     */
    private fun validate(): Boolean {
        if (binding.descriptionInput.text.toString().isEmpty()) {
            binding.priceLayout.error = getString(InvoiceStrings.amountRequiredError)
            return false
        }

        AppUtils.clearInputError(binding.priceLayout)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gets the same activity-scoped instance as the other invoice screens before observers and
        // click listeners are attached.
        viewModel =
            ViewModelProvider(activity!!, viewModelFactory).get(
                InvoiceDetailViewModel::class.java
            )
        observeViewModel()
        bindClickListeners()
    }
}
