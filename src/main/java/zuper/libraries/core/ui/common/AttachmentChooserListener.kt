/*
 * Callback the attachment picker sheet uses to report which attachment type was tapped.
 */
package zuper.libraries.core.ui.common

interface AttachmentChooserListener {
    fun onAttachmentChosen(attachmentType: AttachmentType)
}
