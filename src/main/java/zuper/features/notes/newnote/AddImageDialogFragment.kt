/*
 * A bottom sheet with three tappable rows, each mapped to one ImageSource; a tap passes that
 * source to the hosting activity and then closes the sheet.
 */
package zuper.features.notes.newnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import zuper.features.notes.R
import zuper.features.notes.binding.FragmentAddImageDialogBinding
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.ui.common.ImageChooserListener
import zuper.libraries.core.ui.common.ImageSource

/**
 * - This class would create a dialog with buttons for gallery, camera & scan
 */
class AddImageDialogFragment : BaseBottomSheetDialog(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws, which is why click listeners are
     * attached only in onViewCreated.
     */
    private lateinit var binding: FragmentAddImageDialogBinding

    override fun prepareDialog() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddImageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thirdLayout.setOnClickListener(this)
        binding.firstLayout.setOnClickListener(this)
        binding.secondLayout.setOnClickListener(this)
    }

    /**
     * The safe cast means a host that is not an ImageChooserListener gets no callback, but the
     * sheet is still dismissed.
     */
    private fun onSourceChosen(source: ImageSource) {
        (requireActivity() as? ImageChooserListener)?.onImageSourceChosen(source)
        dismiss()
    }

    override fun onClick(view: View?) {
        // A null view or an id outside these three matches no branch, so nothing is reported and
        // the sheet stays open.
        when (view?.id) {
            R.id.first_layout -> {
                onSourceChosen(ImageSource.PICTURE_FROM_GALLERY)
            }

            R.id.second_layout -> {
                onSourceChosen(ImageSource.TAKE_PICTURE)

            }

            R.id.third_layout -> {
                onSourceChosen(ImageSource.SCAN)
            }
        }
    }
}
