/*
 * Drives the job's custom-field edit end to end under Robolectric against a local StubServer. Each
 * test gets a freshly started server, the selronia.server property pointing at its base URL, and a
 * signed-in token. RxJava's io scheduler is replaced by the trampoline so network work runs on the
 * calling thread. The test opens a job's detail, edits its one custom field in the form, confirms,
 * and hands the result back. It then checks the detail's texts and the job the server stored.
 */
package zuper.features.job_edit

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.job_detail.jobdetail.acceptance.JobDetailFragment
import stubserver.TestSession.texts

/** The job's custom-field edit as the job detail's details tab opens it, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobCustomFieldsEditTest {

    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        // The token is kept for the direct API read that checks the stored job at the end of the
        // test.
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        // Without this reset the trampoline handler would stay installed for later tests in the
        // same JVM.
        RxJavaPlugins.reset()
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match, or null when no view of that type exists. Here it reaches the form's RecyclerView,
     * which has no id to look up.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aCustomFieldEditedFromTheJobsDetailIsStoredOnceAndShownThere() {
        val detail = TestSession.jobDetail(TestSession.jobListing(), 0)
        val fields = detail.supportFragmentManager.fragments.filterIsInstance<JobDetailFragment>().single().requireView()
            .findViewById<ViewGroup>(R.id.linearLayout6)
        // Waits for the seeded field name and value to appear, so the click below lands on a
        // loaded block and not an empty one.
        assertTrue(TestSession.idleUntil { texts(fields).containsAll(listOf("Gate code", "4821")) })
        fields.performClick()
        val activity = TestSession.next(detail, UpdateJobCustomFieldsActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        val form = find(activity.window.decorView, RecyclerView::class.java)!!.adapter as FormAdapter
        // single() fails unless exactly one question is visible, which pins the form to the one
        // seeded field.
        assertEquals("Gate code", form.visibleItems.single().question)
        form.updateAnswer(0, "9034")
        // Submitting opens an AlertDialog; pressing its positive button is what carries the edit
        // on.
        activity.findViewById<View>(ViewIds.submit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        TestSession.returnResult(detail, activity)
        // Requiring the old value to be gone as well as the new one shown separates a replaced row
        // from an added one. The message shows the current texts when the wait runs out.
        assertTrue(texts(fields).toString(), TestSession.idleUntil { texts(fields).contains("9034") && !texts(fields).contains("4821") })
        val stored = TestSession.call(server, "api/jobs/job-1", token = token).getJSONObject("data").getJSONArray("custom_fields")
        // A length of one shows the edit replaced the field on the server rather than appending a
        // second entry.
        assertEquals(1, stored.length())
        assertEquals("9034", stored.getJSONObject(0).getString("value"))
    }
}
