/*
 * Bottom sheet that asks the user to confirm a route punch-out. Both the button and the icon send
 * their clicks to onClick, which acts on the view's id. The confirm id notifies the parent
 * fragment through ConfirmListener and then dismisses the sheet. The cancel id only dismisses it.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.binding.RoutePunchOutDialogBinding
import zuper.libraries.core.base.BaseBottomSheetDialog

class RoutePunchOutDialog : BaseBottomSheetDialog(), View.OnClickListener {

    private lateinit var binding : RoutePunchOutDialogBinding

    companion object Factory {

        fun newInstance() : RoutePunchOutDialog {
            return RoutePunchOutDialog()
        }

    }

    private fun bindClickListeners() {
        // Whatever ids these views carry decide the onClick branch. An id other than buttonConfirm
        // or buttonCancel does nothing.
        binding.button.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            val id = view.id
            when {
                id == JobDetailIds.buttonConfirm -> {
                    (parentFragment as? ConfirmListener)?.onConfirm()
                    dismiss()
                }
                id == JobDetailIds.buttonCancel -> {
                    dismiss()
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with no parent, and the dialog attaches the root view.
        binding = RoutePunchOutDialogBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
}
