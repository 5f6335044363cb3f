/*
 * Offers two choices on a bottom sheet and forwards the tap to the parent fragment: the primary
 * card calls onSubmit on its ActionListener and the secondary card calls onDismiss. onCreateView
 * inflates the layout into a binding, and onViewCreated then wires up its two cards.
 */
package zuper.features.job_detail.jobdetail.acceptance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.binding.JobDetailCardsBinding
import zuper.libraries.core.base.BaseBottomSheetDialog

class ProductOptionsDialog : BaseBottomSheetDialog(), View.OnClickListener {
    private lateinit var binding: JobDetailCardsBinding
    override fun prepareDialog() {

    }

    /**
     * dismiss() runs after any click, so the sheet closes even when the parent is not an
     * ActionListener and the tap goes nowhere.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            JobDetailIds.cardSecondary -> {
                val listener = (parentFragment as? ActionListener)
                listener?.onDismiss()
            }
            JobDetailIds.cardPrimary -> {
                val listener = (parentFragment as? ActionListener)
                listener?.onSubmit()
            }
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the returned root becomes the sheet's content.
        binding = DataBindingUtil.inflate(
            inflater, JobDetailLayouts.productOptions, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.cardSecondary.setOnClickListener(this)
        binding.cardPrimary.setOnClickListener(this)
    }
}
