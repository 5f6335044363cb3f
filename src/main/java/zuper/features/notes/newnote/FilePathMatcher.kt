/*
 * Keeps an attachment only if its filePath exactly equals an entry in filePaths; an empty list
 * matches nothing.
 */
package zuper.features.notes.newnote

import zuper.features.shared.imageeditor.SelectedImageAttachment

private class FilePathMatcher(private val filePaths: List<String>) : (SelectedImageAttachment) -> Boolean {
    override fun invoke(attachment: SelectedImageAttachment): Boolean {
        return attachment.filePath in filePaths
    }
}
