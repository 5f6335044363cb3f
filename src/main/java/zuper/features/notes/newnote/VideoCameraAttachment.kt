/*
 * Tags an analytics event as a VIDEO attachment that did not come from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object VideoCameraAttachment : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "VIDEO")
        // from_gallery is false here, so the video is marked as not picked from the gallery.
        builder.putBoolean("from_gallery", false)
    }
}
