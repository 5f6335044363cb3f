/*
 * Tags an analytics event as a SCAN attachment that did not come from the gallery.
 */
package zuper.features.notes.newnote

import zuper.libraries.core.analytics.AnalyticsBundle

private object ScanCameraAttachmentAlt : (AnalyticsBundle.AnalyticsBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundle.AnalyticsBuilder) {
        builder.putString("type", "SCAN")
        // from_gallery is false here, so the scan is marked as not picked from the gallery.
        builder.putBoolean("from_gallery", false)
    }
}
