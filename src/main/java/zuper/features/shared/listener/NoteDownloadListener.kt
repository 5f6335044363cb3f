package zuper.features.shared.listener

/**
 * Told when the download control of a document note is tapped, with the attachment to fetch.
 */
interface NoteDownloadListener {
    fun onDownloadClick(attachment: String?)
}
