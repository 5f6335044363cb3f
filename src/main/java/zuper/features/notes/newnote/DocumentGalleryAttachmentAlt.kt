/*
 * Tags an analytics event as a DOCUMENT attachment picked from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object DocumentGalleryAttachmentAlt : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "DOCUMENT")
        // from_gallery is true here, so the document is marked as picked from the gallery.
        builder.putBoolean("from_gallery", true)
    }
}
