/*
 * Shows a bottom sheet of invoice actions, and which rows appear depends on the invoice status
 * passed in when the sheet is created. newInstance stores that status in the arguments.
 * onCreateView reads it, shows the rows allowed for that status, then hides Edit unless the saved
 * config allows creating invoices. onViewCreated gets the view model scoped to the host activity
 * and makes this dialog the click listener for each row. A click either writes a new status name
 * into that shared view model or forwards to the activity's callbacks, and then dismisses the
 * sheet.
 */
package zuper.features.invoice.invoicedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.invoice.R
import zuper.features.invoice.binding.DetailsDataBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.invoice.InvoiceStatus

internal class InvoiceDetailDialog : BaseBottomSheetDialog(), View.OnClickListener {

    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onClick(view: View?) {
        // A null view does nothing, and the sheet is not dismissed.
        view?.let {
            when (view.id) {
                R.id.layoutSendToCustomer -> {
                    viewModel.documentName.value = InvoiceStatus.AWAIT_PAYMENT.value
                }

                // Collecting the due amount and marking as paid both record PAID.
                R.id.layoutCollectDueAmount, R.id.layoutMarkAsPaid -> {
                    viewModel.documentName.value = InvoiceStatus.PAID.value
                }

                R.id.layoutMarkAsBadDebt -> {
                    viewModel.documentName.value = InvoiceStatus.BAD_DEBT.value
                }

                R.id.layoutArchive -> {
                    viewModel.documentName.value = InvoiceStatus.ARCHIVED.value
                }

                R.id.layoutCancel -> {
                    viewModel.documentName.value = InvoiceStatus.CANCELED.value
                }

                // Forwards only if the host activity implements InvoiceDetailCallbacks; otherwise
                // the click just dismisses the sheet.
                R.id.layoutEdit -> {
                    (activity as? InvoiceDetailCallbacks)?.onNotesLoaded()
                }

                R.id.layoutShare -> {
                    (activity as? InvoiceDetailCallbacks)?.onAddNoteRequested()
                }

                R.id.layoutDownload -> {
                    (activity as? InvoiceDetailCallbacks)?.onNoteListChanged()
                }
            }

            // Runs for every non-null click, including ids that none of the branches above match.
            dismiss()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Assigned in onViewCreated before any click listener is attached, so onClick can rely on it.
     */
    private lateinit var viewModel: InvoiceDetailViewModel
    private lateinit var binding: DetailsDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailsDataBinding.inflate(inflater, container, false)

        // Missing arguments or a missing key give null, which matches no branch below, so only the
        // config check applies.
        val status = arguments?.getString("INVOICE_STATUS")

        // Statuses are compared by exact string against each value. Rows are only ever made
        // visible here, never hidden. For example, AWAIT_PAYMENT shows Mark as paid, Mark as bad
        // debt, Archive and Cancel.
        if (status == InvoiceStatus.DRAFT.value) {
            binding.layoutEdit.visibility = View.VISIBLE
            binding.layoutSendToCustomer.visibility = View.VISIBLE
            binding.layoutArchive.visibility = View.VISIBLE
            binding.layoutCancel.visibility = View.VISIBLE
        } else if (status == InvoiceStatus.AWAIT_PAYMENT.value) {
            binding.layoutMarkAsPaid.visibility = View.VISIBLE
            binding.layoutMarkAsBadDebt.visibility = View.VISIBLE
            binding.layoutArchive.visibility = View.VISIBLE
            binding.layoutCancel.visibility = View.VISIBLE
        } else if (status == InvoiceStatus.PARTIALLY_PAID.value) {
            binding.layoutCollectDueAmount.visibility = View.VISIBLE
            binding.layoutMarkAsBadDebt.visibility = View.VISIBLE
            binding.layoutArchive.visibility = View.VISIBLE
        } else if (status == InvoiceStatus.PAID.value
            || status == InvoiceStatus.BAD_DEBT.value
            || status == InvoiceStatus.CANCELED.value
        ) {
            binding.layoutArchive.visibility = View.VISIBLE
        }

        // Editing is hidden unless the saved config allows it
        if (configManager.loadSavedConfig()?.invoice?.canFeCreateInvoice != true) {
            // Runs after the status branches, so it overrides them. A DRAFT invoice with
            // canFeCreateInvoice false, or with no saved config, ends up showing Send, Archive and
            // Cancel but not Edit.
            binding.layoutEdit.visibility = View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the dialog and its host share one instance, and documentName
        // writes reach the activity's copy.
        viewModel =
            ViewModelProvider(
                activity!!,
                viewModelFactory
            )[InvoiceDetailViewModel::class.java]

        binding.layoutEdit.setOnClickListener(this)
        binding.layoutSendToCustomer.setOnClickListener(this)
        binding.layoutMarkAsPaid.setOnClickListener(this)
        binding.layoutCollectDueAmount.setOnClickListener(this)
        binding.layoutMarkAsBadDebt.setOnClickListener(this)
        binding.layoutArchive.setOnClickListener(this)
        binding.layoutShare.setOnClickListener(this)
        binding.layoutDownload.setOnClickListener(this)
        binding.layoutCancel.setOnClickListener(this)
    }

    companion object {
        /**
         * The "INVOICE_STATUS" key must match the one read in onCreateView.
         */
        fun newInstance(status: String): InvoiceDetailDialog {
            val dialog = InvoiceDetailDialog()
            val bundle = Bundle()
            bundle.putString("INVOICE_STATUS", status)
            dialog.arguments = bundle
            return dialog
        }
    }
}
