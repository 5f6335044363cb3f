/*
 * Bottom sheet offering retry, upload now or delete for a request, which hands the pick to a
 * RequestActionListener. newInstance puts the title in the arguments, and onViewCreated copies it
 * into titleView and wires the panel clicks. onClick maps the tapped id to a RequestAction. The
 * listener is nullable and cleared in onDestroyView, so a tap with no listener set only dismisses.
 */
package zuper.features.shared.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.ListItemBinding
import zuper.libraries.core.base.BaseBottomSheetDialog

class RequestOptionsSheet : BaseBottomSheetDialog(), View.OnClickListener {

    private lateinit var binding: ListItemBinding

    private var listener: RequestActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.retryOptions, null, false
       )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference here keeps the sheet from holding on to its caller once its view
        // is gone.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments

        if (bundle != null) {
            val message = bundle.getString("TITLE")

            // With no TITLE argument, titleView keeps the text the layout gives it.
            if (message != null) {
                binding.titleView.text = message
            }
        }

        bindClicks()
    }

    fun bindClicks() {
        binding.rightPanel.setOnClickListener(this)
        binding.bottomPanel.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)
    }

    fun setListener(clickListener: RequestActionListener) {
        this.listener = clickListener
    }

    /**
     * The callback runs before dismiss, so the listener gets the action while the sheet is still
     * showing.
     */
    private fun dispatchAction(action: RequestAction) {
        listener?.onRequestAction(action)

        dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            SharedViewIds.layoutRetry -> {
                dispatchAction(RequestAction.RETRY)
            }
            SharedViewIds.layoutUploadNow -> {
                dispatchAction(RequestAction.UPLOAD_NOW)
            }
            SharedViewIds.layoutDelete -> {
                dispatchAction(RequestAction.DELETE)
            }
        }
    }

    override fun prepareDialog() {

    }

    companion object {
        fun newInstance(title: String): RequestOptionsSheet {
            val sheet = RequestOptionsSheet()

            val bundle = Bundle()
            bundle.putString("TITLE", title)

            sheet.arguments = bundle

            return sheet
        }
    }
}
