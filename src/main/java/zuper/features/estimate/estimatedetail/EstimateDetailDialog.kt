/*
 * Shows a bottom-sheet menu of actions for one estimate, choosing which rows to show from the
 * status passed to newInstance and from the saved feature config. onCreateView reads the status
 * first, then runs permission checks that can hide rows the status turned on. A tap either writes
 * a status value into a view model shared with the host activity or calls back into the activity
 * when it implements NotesActionListener. Any tap on a row closes the sheet.
 */
package zuper.features.estimate.estimatedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zuper.features.estimate.R
import zuper.features.estimate.binding.EstimateMoreOptionsBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.estimate.EstimateStatus

class EstimateDetailDialog : BaseBottomSheetDialog(),View.OnClickListener{
    companion object {
        /**
         * Stores the status under the ESTIMATE_STATUS key that onCreateView reads back; a dialog
         * built without this factory has null arguments, so no status-specific rows are turned
         * visible.
         */
        fun newInstance(status: String): EstimateDetailDialog {
            val fragment = EstimateDetailDialog()
            val params = Bundle()
            params.putString("ESTIMATE_STATUS",status)
            fragment.arguments = params
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configManager: ConfigManager

    private lateinit var viewModel: EstimateDetailViewModel
    private lateinit var binding: EstimateMoreOptionsBinding

    /**
     * Fills the injected fields, which onCreateView and onViewCreated both read, so they stay
     * uninitialized until this runs.
     */
    override fun prepareDialog() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_estimate_more_options, container, false)
        // Each branch only turns rows visible; a status matching none of the five values, such as
        // ARCHIVED, turns none on.
        arguments?.let {
            val estimateStatus = it.getString("ESTIMATE_STATUS")
            if (estimateStatus == EstimateStatus.DRAFT.value){
                binding.layoutEdit.visibility = View.VISIBLE
                binding.layoutSendToCustomer.visibility = View.VISIBLE
                binding.layoutSkipSendAccept.visibility = View.VISIBLE
                binding.layoutArchive.visibility = View.VISIBLE
                binding.layoutCancel.visibility = View.VISIBLE
            } else if (estimateStatus == EstimateStatus.AWAIT_RESPONSE.value) {
                binding.layoutMarkAsAccepted.visibility = View.VISIBLE
                binding.layoutArchive.visibility = View.VISIBLE
                binding.layoutCancel.visibility = View.VISIBLE
            } else if (estimateStatus == EstimateStatus.APPROVED.value) {
                binding.layoutConvertToInvoice.visibility = View.VISIBLE
                binding.layoutArchive.visibility = View.VISIBLE
            } else if (estimateStatus == EstimateStatus.DECLINED.value) {
                binding.layoutArchive.visibility = View.VISIBLE
            }else if (estimateStatus == EstimateStatus.CANCELED.value) {
                binding.layoutArchive.visibility = View.VISIBLE
            }
        }
        // A missing saved config or missing section counts as no permission, so clone, edit and
        // convert-to-invoice are all hidden.
        val canCreateEstimate = configManager.loadSavedConfig()?.estimate?.canFeCreateEstimate ?: false
        val canCreateInvoice = configManager.loadSavedConfig()?.invoice?.canFeCreateInvoice ?: false
        // These checks run after the status branches so they override them: a DRAFT estimate with
        // canFeCreateEstimate false shows edit, then hides it, leaving send, skip-send, archive
        // and cancel.
        if (!canCreateEstimate) {
            binding.layoutClone.visibility = View.GONE
            binding.layoutEdit.visibility = View.GONE

        }
        if (!canCreateInvoice){
            binding.layoutConvertToInvoice.visibility = View.GONE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than this dialog, so the value set in onClick outlives the
        // dismissed sheet and is seen by anything else using the activity's instance.
        viewModel = ViewModelProvider(
            activity!!,
            viewModelFactory
        ).get(EstimateDetailViewModel::class.java)

        binding.layoutConvertToInvoice.setOnClickListener(this)
        binding.layoutMarkAsAccepted.setOnClickListener(this)
        binding.layoutSendToCustomer.setOnClickListener(this)
        binding.layoutSkipSendAccept.setOnClickListener(this)
        binding.layoutEdit.setOnClickListener(this)
        binding.layoutClone.setOnClickListener(this)
        binding.layoutArchive.setOnClickListener(this)
        binding.layoutShare.setOnClickListener(this)
        binding.layoutDownloadPdf.setOnClickListener(this)
        binding.layoutCancel.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Status rows write the target status into the message state, and skip-send and
            // mark-as-accepted both set APPROVED; the other rows call the host activity and do
            // nothing when it does not implement NotesActionListener.
            when (v.id) {
                R.id.layout_send_to_customer -> viewModel.getMessageState().value = EstimateStatus.AWAIT_RESPONSE.value
                R.id.layout_skip_send_accept, R.id.layout_mark_as_accepted -> viewModel.getMessageState().value =
                    EstimateStatus.APPROVED.value
                R.id.layout_cancel -> viewModel.getMessageState().value = EstimateStatus.CANCELED.value
                R.id.layout_archive -> viewModel.getMessageState().value = EstimateStatus.ARCHIVED.value
                R.id.layout_clone -> (activity as? NotesActionListener)?.onClose()
                R.id.layout_edit -> (activity as? NotesActionListener)?.onNoteDeleted()
                R.id.layout_convert_to_invoice -> (activity as? NotesActionListener)?.onRetry()
                R.id.layout_share -> (activity as? NotesActionListener)?.onNoteAdded()
                R.id.layout_download_pdf -> (activity as? NotesActionListener)?.onNotesLoaded()
            }
            // Runs for any clicked view, including ids not listed above.
            dismiss()
        }
    }
}
