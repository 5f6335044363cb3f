/*
 * Bottom sheet that offers picture or video sources and reports the tapped one as an ImageSource.
 * newInstance stores a BottomSheetPickerType in the arguments, and onViewCreated reads it back to
 * make either the two image rows or the two video rows visible. Each tap closes the sheet, then
 * goes to the listener set through setImageChooserListener. When no listener is set, it goes to
 * the host activity instead, if that activity implements ImageChooserListener. The listener is
 * cleared in onDetach, so after that only the activity fallback can receive results.
 */
package zuper.libraries.core.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.ViewIds
import zuper.libraries.core.base.BaseBottomSheetDialog
import zuper.libraries.core.bindings.LinearLayoutsBinding

class ImagePickerBottomSheet : BaseBottomSheetDialog(), View.OnClickListener {
    private lateinit var binding:LinearLayoutsBinding
    /**
     * When null, onClick tries the host activity instead, so a caller may skip setting it if its
     * activity implements the interface.
     */
    private var imageChooserListener: ImageChooserListener? = null

    fun setImageChooserListener(imageChooserListener: ImageChooserListener) {
        this.imageChooserListener = imageChooserListener
    }

    override fun prepareDialog() {

    }

    override fun onClick(v: View) {
        // Ids not listed here do nothing: dismiss is inside each branch, so such a tap leaves the
        // sheet open.
        when (v.id) {
            ViewIds.layoutCamera -> {
                dismiss()
                // onImageSourceChosen returns Unit, never null, so the elvis branch runs only when
                // imageChooserListener is null. If the activity does not implement the interface
                // either, the choice is dropped without notice.
                imageChooserListener?.onImageSourceChosen(ImageSource.TAKE_PICTURE)
                    ?: run {
                        if (activity is ImageChooserListener) {
                            (activity as ImageChooserListener).onImageSourceChosen(ImageSource.TAKE_PICTURE)
                        }
                    }
            }
            ViewIds.layoutGallery -> {
                dismiss()
                imageChooserListener?.onImageSourceChosen(ImageSource.PICTURE_FROM_GALLERY)
                    ?: run {
                        if (activity is ImageChooserListener) {
                            (activity as ImageChooserListener)
                                .onImageSourceChosen(ImageSource.PICTURE_FROM_GALLERY)
                        }
                    }
            }
            ViewIds.layoutTakeVideo -> {
                dismiss()
                imageChooserListener?.onImageSourceChosen(ImageSource.RECORD_VIDEO)
                    ?: run {
                        if (activity is ImageChooserListener) {
                            (activity as ImageChooserListener)
                                .onImageSourceChosen(ImageSource.RECORD_VIDEO)
                        }
                    }
            }
            ViewIds.layoutChooseVideo -> {
                dismiss()
                imageChooserListener?.onImageSourceChosen(ImageSource.VIDEO_FROM_GALLERY)
                    ?: run {
                        if (activity is ImageChooserListener) {
                            (activity as ImageChooserListener)
                                .onImageSourceChosen(ImageSource.VIDEO_FROM_GALLERY)
                        }
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent from the image picker layout, and container is not used.
        binding = DataBindingUtil.inflate<LinearLayoutsBinding>(
            inflater,
            CoreLayoutIds.bottomSheetImagePicker,
            null,
            false
        )

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        imageChooserListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the type that newInstance wrote under the same key. A sheet built without
        // newInstance gets null here, and this method then makes no row visible.
        val bottomSheetType =
            arguments?.getSerializable("BOTTOM_SHEET_TYPE") as BottomSheetPickerType?

        bottomSheetType?.let {
            when (bottomSheetType) {
                BottomSheetPickerType.ImageBottomSheet -> {
                    binding.layoutOne.visibility = View.VISIBLE
                    binding.layoutTwo.visibility = View.VISIBLE
                }
                BottomSheetPickerType.VideoBottomSheet -> {
                    binding.layoutThree.visibility = View.VISIBLE
                    binding.layoutFour.visibility = View.VISIBLE

                }
            }
        }

        // All four rows get a click listener whatever the picker type; only the visibility set
        // above differs between the two types.
        binding.layoutOne.setOnClickListener(this)
        binding.layoutTwo.setOnClickListener(this)
        binding.layoutThree.setOnClickListener(this)
        binding.layoutFour.setOnClickListener(this)
    }

    companion object ImagePickerFactory {
        /**
         * Puts the picker type in the arguments Bundle, which lets onViewCreated read it again
         * when the fragment is recreated.
         */
        fun newInstance(bottomSheetPickerType: BottomSheetPickerType): ImagePickerBottomSheet {
            val bottomSheetDialog = ImagePickerBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("BOTTOM_SHEET_TYPE", bottomSheetPickerType)
            bottomSheetDialog.arguments = bundle
            return bottomSheetDialog
        }
    }

}
