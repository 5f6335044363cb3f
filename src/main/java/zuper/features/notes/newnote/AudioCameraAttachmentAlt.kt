/*
 * Tags an analytics event as an AUDIO attachment that did not come from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object AudioCameraAttachmentAlt : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "AUDIO")
        // from_gallery is false here, so the audio is marked as not picked from the gallery.
        builder.putBoolean("from_gallery", false)
    }
}
