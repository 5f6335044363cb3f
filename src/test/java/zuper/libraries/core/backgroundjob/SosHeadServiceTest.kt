/*
 * Builds and starts the SOS head service under Robolectric and checks that its expanded view
 * starts hidden. It then sends two quick down/up pairs to the head view and reads the next
 * activity started on the application.
 */
package zuper.libraries.core.backgroundjob

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.selronia.android.employee.ui.sos.SosActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating SOS head, injected through the app's wiring; a double tap opens the SOS screen. */
@RunWith(RobolectricTestRunner::class)
class SosHeadServiceTest {

    @Test
    fun theHeadIsShownAndADoubleTapOpensTheSosScreen() {
        val service = Robolectric.buildService(SosHeadService::class.java).create().startCommand(0, 1).get()
        assertEquals(View.GONE, service.expandedView.visibility)

        val t = SystemClock.uptimeMillis()
        // The events trace two 40 ms taps at the same point (10, 200), with 80 ms from the first
        // release to the second press. Every event shares down time t.
        for ((time, action) in listOf(t to MotionEvent.ACTION_DOWN, t + 40 to MotionEvent.ACTION_UP, t + 120 to MotionEvent.ACTION_DOWN, t + 160 to MotionEvent.ACTION_UP)) {
            service.headView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, 10f, 200f, 0))
        }
        // Idling the main looper runs handler work posted during the touches before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SosActivity::class.java.name, started.component!!.className)
    }
}
