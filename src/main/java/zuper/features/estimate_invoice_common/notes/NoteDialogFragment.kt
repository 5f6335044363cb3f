/*
 * Note entry screen with a text field and positive and negative buttons, both handled by this
 * fragment's onClick. Once the view exists it wires the buttons and shows the keyboard after a
 * short delay. Positive sends the trimmed text to the hosting activity when it is a NoteListener,
 * or shows an error when the text is blank. Either button then dismisses.
 */
package zuper.features.estimate_invoice_common.notes

import android.os.Bundle
import android.os.Handler
import android.view.View
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.ViewIds
import zuper.features.estimate_invoice_common.binding.ButtonsEditBinding
import zuper.libraries.core.base.BaseFragment
import zuper.libraries.core.ui.common.showIme
import zuper.libraries.utils.MessageDisplayer

class NoteDialogFragment : BaseFragment<ButtonsEditBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = LayoutIds.noteDialog

    override fun handleClick() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // Runs 250 ms later on the thread that created the Handler.
        Handler().postDelayed({
            binding.editText.showIme()
        }, 250)

    }

    override fun onClick(view: View?) {
        when(view?.id) {
            ViewIds.negativeButton -> dismiss()
            ViewIds.positiveButton -> {
                // Trimming first means text of only spaces counts as empty.
                if(binding.editText.text.toString().trim().isEmpty()) {
                    MessageDisplayer.showErrorMessage(context!!, "Please provide content to create note", 0)
                }else {
                    (activity as? NoteListener)?.onNoteSaved(binding.editText.text.toString().trim())
                }
                // Reached in both branches, so the screen closes even after the empty-content
                // error.
                dismiss()
            }
        }
    }

    interface NoteListener {
        fun onNoteSaved(content: String)
    }

    private fun bindClickListeners() {
        binding.positiveButton.setOnClickListener(this)
        binding.negativeButton.setOnClickListener(this)
    }

}
