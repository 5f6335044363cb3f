package zuper.features.job_detail.jobdetail.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The job's receipt, as the job detail's save-as-PDF menu offers it: its title, and the receipt's
 * PDF opened by the viewer the device has for its URL.
 */
class JobReceiptDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val receiptUrl = args.getString(ARG_RECEIPT_URL)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(ARG_JOB_TITLE))
            .setMessage(args.getString(ARG_RECEIPT_UID))
            .setNegativeButton(android.R.string.cancel, null)
        // Without a URL there is nothing to open.
        if (!receiptUrl.isNullOrBlank()) {
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(receiptUrl)))
            }
        }
        return builder.create()
    }

    companion object {
        private const val ARG_RECEIPT_UID = "RECEIPT_UID"
        private const val ARG_JOB_TITLE = "JOB_TITLE"
        private const val ARG_RECEIPT_URL = "RECEIPT_URL"

        fun newInstance(receiptUid: String, jobTitle: String, receiptUrl: String?) =
            JobReceiptDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RECEIPT_UID, receiptUid)
                    putString(ARG_JOB_TITLE, jobTitle)
                    putString(ARG_RECEIPT_URL, receiptUrl)
                }
            }
    }
}
