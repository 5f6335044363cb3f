/*
 * Tags an analytics event as a VIDEO attachment picked from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object VideoGalleryAttachment : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "VIDEO")
        // from_gallery is true here, so the video is marked as picked from the gallery.
        builder.putBoolean("from_gallery", true)
    }
}
