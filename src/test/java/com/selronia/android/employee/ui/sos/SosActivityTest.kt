/*
 * Starts SosActivity through Robolectric with the app's own injection, taps its SOS button, and
 * counts JobManager requests tagged SOS_ALERT_JOB before and after the tap. With a location in the
 * activity's locationCache, the tap must add one request, start the ripple and show the sending
 * text. Without a location, it must add none and show the location-unavailable text.
 */
package com.selronia.android.employee.ui.sos

import android.widget.TextView
import com.evernote.android.job.JobManager
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple
import com.selronia.android.employee.R
import com.selronia.android.employee.SelroNiaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SOS screen, injected through the app's own wiring. */
@RunWith(RobolectricTestRunner::class)
class SosActivityTest {
    private val app = RuntimeEnvironment.getApplication() as SelroNiaApp

    /**
     * Each test compares against the count read just before the tap, not zero, so requests already
     * held by JobManager do not affect the result.
     */
    private fun scheduledSosAlerts() = JobManager.instance().getAllJobRequestsForTag("SOS_ALERT_JOB").size

    @Test
    fun sosWithAKnownLocationSchedulesTheAlert() {
        val activity = Robolectric.buildActivity(SosActivity::class.java).setup().get()
        activity.locationCache.setLocation(12.97, 77.59)
        val scheduled = scheduledSosAlerts()

        activity.findViewById<android.view.View>(R.id.image_sos_button).performClick()

        assertEquals(scheduled + 1, scheduledSosAlerts())
        assertTrue(activity.findViewById<ShapeRipple>(R.id.ripple).isRippleRunning)
        assertEquals(app.getString(R.string.sos_alert_sending), activity.findViewById<TextView>(R.id.text_info).text.toString())
    }

    @Test
    fun sosWithoutALocationSendsNothing() {
        val activity = Robolectric.buildActivity(SosActivity::class.java).setup().get()
        val scheduled = scheduledSosAlerts()

        activity.findViewById<android.view.View>(R.id.image_sos_button).performClick()

        assertEquals(scheduled, scheduledSosAlerts())
        assertEquals(app.getString(R.string.sos_location_unavailable), activity.findViewById<TextView>(R.id.text_info).text.toString())
    }
}
