/*
 * Shows a full-width dialog with two text inputs and a save button. On save the first input must
 * be non-empty. The second input's text is then sent as the product id and the first input's text
 * as the product name, through the hosting activity's ProductSaveListener. The activity is looked
 * up at click time.
 */
package zuper.features.estimate_invoice_common.lineitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.binding.FormFieldsBinding
import zuper.libraries.core.util.AppUtils

class LineItemEditDialog : DialogFragment() {

    interface ProductSaveListener {
        fun onProductSave(productId: String, productName: String)
    }

    private lateinit var binding: FormFieldsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.lineItemEdit, container,  false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSaveButton()
    }

    private fun setupSaveButton() {
        binding.button.setOnClickListener {
            // Only a zero-length name is rejected; a name of just spaces passes.
            if(binding.firstInput.text.toString().count()==0) {
                binding.inputLayout.error = getString(StringIds.productNameRequired)
            }else {

                // If the activity does not implement ProductSaveListener, nothing is delivered,
                // yet the dialog still dismisses.
                AppUtils.clearInputError(binding.inputLayout)
                (activity as? ProductSaveListener)?.onProductSave(binding.secondInput.text.toString(), binding.firstInput.text.toString())
                dismiss()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window keeps full width with content height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
