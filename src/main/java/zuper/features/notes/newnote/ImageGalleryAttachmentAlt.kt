/*
 * Tags an analytics event as an IMAGE attachment picked from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object ImageGalleryAttachmentAlt : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "IMAGE")
        // from_gallery is true here, so the image is marked as picked from the gallery.
        builder.putBoolean("from_gallery", true)
    }
}
