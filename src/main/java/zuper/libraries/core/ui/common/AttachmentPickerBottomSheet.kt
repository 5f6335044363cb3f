/*
 * Bottom sheet offering six attachment kinds, where a tap closes the sheet and reports the
 * matching AttachmentType to a listener set beforehand. The view is inflated in onCreateView,
 * click handling is wired in onViewCreated, and the listener is cleared in onDetach. A sheet
 * rebuilt by the system therefore has no listener until one is set again.
 */
package zuper.libraries.core.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import zuper.libraries.core.ViewIds
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.bindings.ContentLayoutBinding

class AttachmentPickerBottomSheet : BaseBottomSheetDialog(), View.OnClickListener {
    private lateinit var binding: ContentLayoutBinding
    /**
     * Nullable because it is optional and is cleared in onDetach. Every dispatch uses a safe call,
     * so with no listener a tap only closes the sheet.
     */
    private var attachmentChooserListener: AttachmentChooserListener? = null

    fun setAttachmentChooserListener(attachmentChooserListener: AttachmentChooserListener) {
        this.attachmentChooserListener = attachmentChooserListener
    }

    override fun prepareDialog() {
    }

    override fun onClick(v: View) {
        // Dismiss runs before any dispatch on every click, so the sheet closes even when the id
        // matches no branch or no listener is set.
        dismiss()
        // Each attachment type is matched by both its text id and its layout id, so tapping either
        // view of a row gives the same result.
        when (v.id) {
            ViewIds.textCamera,
            ViewIds.layoutCamera -> {
                attachmentChooserListener?.onAttachmentChosen(AttachmentType.TAKE_PICTURE)
            }
            ViewIds.textVideo,
            ViewIds.layoutVideo -> {
                attachmentChooserListener?.onAttachmentChosen(AttachmentType.RECORD_VIDEO)
            }
            ViewIds.textGallery,
            ViewIds.layoutGallery -> {
                attachmentChooserListener?.onAttachmentChosen(AttachmentType.GALLERY)
            }
            ViewIds.textDocument,
            ViewIds.layoutDocument -> {
                attachmentChooserListener?.onAttachmentChosen(AttachmentType.DOCUMENT)
            }
            ViewIds.textScan,
            ViewIds.layoutScan -> {
                attachmentChooserListener?.onAttachmentChosen(AttachmentType.SCAN)
            }
            ViewIds.textAudio,
            ViewIds.layoutAudio -> {
                attachmentChooserListener?.onAttachmentChosen(AttachmentType.AUDIO)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the container argument is not used.
        binding = ContentLayoutBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        attachmentChooserListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All twelve image and text views share this fragment as their click listener, and onClick
        // routes each tap by view id.
        binding.imageTwo.setOnClickListener(this)
        binding.textTwo.setOnClickListener(this)

        binding.imageSix.setOnClickListener(this)
        binding.textSix.setOnClickListener(this)

        binding.imageFour.setOnClickListener(this)
        binding.textFour.setOnClickListener(this)

        binding.imageThree.setOnClickListener(this)
        binding.textThree.setOnClickListener(this)

        binding.imageFive.setOnClickListener(this)
        binding.textFive.setOnClickListener(this)

        binding.imageOne.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)
    }

    companion object AttachmentPickerFactory {
        fun newInstance(): AttachmentPickerBottomSheet {
            return AttachmentPickerBottomSheet()
        }
    }
}
