package zuper.features.notes.newnote

import zuper.features.shared.imageeditor.SelectedImageAttachment

private class FilePathMatcher(private val filePaths: List<String>) : (SelectedImageAttachment) -> Boolean {
    override fun invoke(p1: SelectedImageAttachment): Boolean {
        // Exact string match by list scan; an empty list always gives false.
        return p1.filePath in filePaths
    }
}
