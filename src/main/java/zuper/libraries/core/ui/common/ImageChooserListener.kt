/*
 * Receives the image or video source picked in the image picker sheet.
 */
package zuper.libraries.core.ui.common

interface ImageChooserListener {
    fun onImageSourceChosen(imageSource: ImageSource)
}
