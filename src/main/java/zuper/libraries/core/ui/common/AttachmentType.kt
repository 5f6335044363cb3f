/*
 * Kinds of attachment the attachment picker sheet can report to its listener.
 */
package zuper.libraries.core.ui.common

enum class AttachmentType {
    TAKE_PICTURE,
    RECORD_VIDEO,
    GALLERY,
    DOCUMENT,
    AUDIO,
    SCAN
}
