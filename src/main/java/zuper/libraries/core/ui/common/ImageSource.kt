/*
 * Sources the image picker sheet reports; its click handling never sends SCAN.
 */
package zuper.libraries.core.ui.common

enum class ImageSource {
    TAKE_PICTURE, PICTURE_FROM_GALLERY, RECORD_VIDEO, VIDEO_FROM_GALLERY,SCAN
}
