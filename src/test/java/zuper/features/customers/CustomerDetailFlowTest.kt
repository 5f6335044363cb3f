/*
 * Drives the customer detail screen in Robolectric against a StubServer that starts once for the
 * class and whose base URL is published under the "selronia.server" system property. Before each
 * test a sign-in stores a token, which call() attaches to direct server requests that read back
 * what the app stored. Each test reaches the detail through CustomersWayIn.detail, works on the
 * notes tab or the edit form, and then checks both the screen and the server. No Rx scheduler is
 * replaced here, so results are awaited by polling with idleUntil or a sleep loop rather than by
 * idling the main looper alone.
 */
package zuper.features.customers

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.material.chip.Chip
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.features.customers.newcustomer.NewCustomerActivity
import zuper.features.notes.newnote.NewNoteActivity
import stubserver.TestSession.texts

/** The customer detail screen, its notes tab and its edit form, reached from the dashboard's Customers card, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailFlowTest {

    companion object {
        /**
         * Shared by every test in the class; stopServer assumes startServer has already assigned
         * it.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.startOnFreePort()
            // Set before any test builds an activity, and cleared in stopServer so the URL does
            // not carry over to later test classes in the same JVM.
            System.setProperty("selronia.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("selronia.server")
        }
    }

    private lateinit var token: String

    /**
     * The token is sent only once signIn has assigned it; before that the request goes out with
     * null in its place.
     */
    private fun call(path: String, body: JSONObject? = null): JSONObject =
        TestSession.call(server, path, body, if (::token.isInitialized) token else null)

    // The app's own threads: the edit form's load combines its answers on one of them.
    @Before
    fun signInWithTheCompanyConfiguration() {
        // Runs before every test, so each test works with a freshly issued token.
        token = TestSession.signIn(server)
    }

    private fun idleUntil(done: () -> Boolean) = TestSession.idleUntil(done)

    private fun openDetail(): CustomerDetailActivity = CustomersWayIn.detail("Ada")

    @Test
    fun theDetailShowsTheServersCustomer() {
        val screen = openDetail()
        // The wait and the assertion check the same condition; the assertion message is the whole
        // list of texts, so a failure shows what was on screen.
        idleUntil { texts(screen.window.decorView).any { it.contains("Ada") } }
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).any { it.contains("Ada") })
    }

    @Test
    fun aNoteAddedFromTheNotesTabReachesTheServer() {
        val screen = openDetail()
        // Idling first attaches the detail's fragments, so the search for the notes fragment can
        // succeed; first throws if none matches.
        shadowOf(Looper.getMainLooper()).idle()
        val notesTab = screen.supportFragmentManager.fragments
            .first { it is zuper.features.customers.customerdetail.injection.CustomerNotesFragment }
        notesTab.requireView().findViewById<View>(CustomerViewIds.fabCreate).performClick()
        // The tap only records a start-for-result, so the note screen is built by hand from that
        // intent, which keeps whatever extras the detail put on it.
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(NewNoteActivity::class.java.name, opened.intent.component!!.className)

        val note = Robolectric.buildActivity(NewNoteActivity::class.java, opened.intent).setup().get()
        note.findViewById<android.widget.EditText>(R.id.content_input).setText("Prefers morning visits")
        note.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        idleUntil { note.isFinishing }
        var notes = ""
        // Polls up to 100 times at 100 ms, about ten seconds, because the note is saved on the
        // app's own threads; the loop stops at the first response that contains the text.
        for (attempt in 1..100) {
            notes = call("/api/customers/cust-1/note").toString()
            if (notes.contains("Prefers morning visits")) break
            Thread.sleep(100)
        }
        // The message is the last response body, so a failure shows what the server held.
        assertTrue(notes, notes.contains("Prefers morning visits"))
    }

    @Test
    fun anEditedCustomerIsStoredAndShownWithTheAddressAddedThroughEdit() {
        val screen = openDetail()
        // The edit menu item starts the customer form for a result; as with the note, the form is
        // then built from the recorded intent.
        shadowOf(screen).clickMenuItem(R.id.action_edit)
        val opened = shadowOf(screen).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewCustomerActivity::class.java, opened.intent).setup().get()
        val lastName = form.findViewById<EditText>(R.id.et_last_name)
        // The form fills itself asynchronously from the server, so the last name is only readable
        // once it is non-empty.
        idleUntil { lastName.text.isNotEmpty() }
        assertEquals("Lovelace", lastName.text.toString())
        // The stored tag "vip " (a space after it) shows as a chip; removed there, it is not sent again.
        CustomersWayIn.find(form.findViewById(R.id.layout_tags), Chip::class.java)!!.performCloseIconClick()

        lastName.setText("King")
        CustomersWayIn.addAddress(form, "7 Ockham Park")
        // Submitting saves the edit; the form finishes once the save returns.
        form.findViewById<View>(R.id.text_create_customer).performClick()
        idleUntil { form.isFinishing }
        // Robolectric does not pass results between activities that were built separately, so the
        // form's result code is handed to the detail by hand, with no data, which lets the detail
        // refresh.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(form).resultCode, null)
        // This is an exact match on a whole text, unlike the substring check in the first test.
        idleUntil { texts(screen.window.decorView).contains("King") }
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("King"))
        val stored = call("/api/customers/cust-1").getJSONObject("data")
        assertEquals("King", stored.getString("customer_last_name"))
        // An empty array shows that the removed tag was not sent back with the edit.
        assertEquals("[]", stored.getJSONArray("customer_tags").toString())
        assertTrue(stored.toString(), stored.getJSONArray("customer_all_addresses").toString().contains("7 Ockham Park"))
    }
}
