/*
 * Tags an analytics event as an IMAGE attachment that did not come from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object ImageCameraAttachmentAlt : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "IMAGE")
        // from_gallery is false here, so the image is marked as not picked from the gallery.
        builder.putBoolean("from_gallery", false)
    }
}
