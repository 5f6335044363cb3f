/*
 * Runs the job card share flow end to end under Robolectric. setUp starts a fresh StubServer, puts
 * its URL in a system property and signs in; tearDown stops the server, clears the property and
 * resets the Rx hooks. The test opens a job's detail from the listing, taps the share menu item
 * and fills in the card screen. It checks that the template dropdown is filled from the server,
 * that an incomplete address keeps the screen open, and that a complete address lets the screen
 * finish.
 */
package zuper.features.job_detail

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.job_detail.jobcard.JobCardActivity

/** The job card as the job detail's menu shares it: mailed with a template of the server; a bad address is refused. */
@RunWith(RobolectricTestRunner::class)
class JobCardTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Io-scheduled Rx work runs on the calling thread, so loading happens synchronously and
        // idling the main looper shows its results.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    @Test
    fun theCardIsMailedWithATemplateOfTheServerAndABadAddressIsRefused() {
        val detail = TestSession.jobDetail(TestSession.jobListing())
        // The share menu item is clicked only after the pager has an adapter, which means the
        // detail has finished loading.
        TestSession.idleUntil { detail.findViewById<ViewPager>(JobDetailIds.view_pager).adapter != null }
        shadowOf(detail).clickMenuItem(R.id.menu_share_job_card)
        val card = TestSession.next(detail, JobCardActivity::class.java)
        val template = card.findViewById<AutoCompleteTextView>(JobDetailIds.dropdown)
        // Waits for the dropdown to be filled, because the template name arrives from the server
        // after the card screen opens.
        TestSession.idleUntil { template.text.isNotEmpty() }
        assertEquals("Standard job card", template.text.toString())

        // "owner@" has no domain part, so the first send below must be refused.
        card.findViewById<EditText>(JobDetailIds.salaryInput).setText("owner@")
        card.findViewById<EditText>(JobDetailIds.titleInput).setText("Job card")
        card.findViewById<EditText>(JobDetailIds.descriptionInput).setText("Attached")
        card.findViewById<View>(JobDetailIds.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A refused send leaves the card screen open, so it must not be finishing.
        assertFalse(card.isFinishing)

        card.findViewById<EditText>(JobDetailIds.salaryInput).setText("owner@example.com")
        card.findViewById<View>(JobDetailIds.button).performClick()
        // Only the address changes; the title and description typed earlier are kept. The screen
        // must now finish.
        assertTrue(TestSession.idleUntil { card.isFinishing })
    }
}
