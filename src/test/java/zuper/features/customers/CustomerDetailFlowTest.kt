package zuper.features.customers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.features.notes.newnote.NewNoteActivity
import zuper.libraries.navigation.NavigationKey

/** The customer detail screen and its notes tab, as the navigator opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailFlowTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.startOnFreePort()
            System.setProperty("selronia.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("selronia.server")
        }
    }

    private lateinit var token: String

    private fun call(path: String, body: JSONObject? = null): JSONObject =
        TestSession.call(server, path, body, if (::token.isInitialized) token else null)

    @Before
    fun signInWithTheCompanyConfiguration() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idleUntil(done: () -> Boolean) {
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openDetail(): CustomerDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(zuper.features.customers.customerpicker.CustomerPickerActivity::class.java).setup().get()
        val intent = host.screenNavigator.createIntent(NavigationKey.CustomerIdKey("cust-1"))
        return Robolectric.buildActivity(CustomerDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theDetailShowsTheServersCustomer() {
        val screen = openDetail()
        idleUntil { texts(screen.window.decorView).any { it.contains("Ada") } }
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).any { it.contains("Ada") })
    }

    @Test
    fun aNoteAddedFromTheNotesTabReachesTheServer() {
        val screen = openDetail()
        shadowOf(Looper.getMainLooper()).idle()
        val notesTab = screen.supportFragmentManager.fragments
            .first { it is zuper.features.customers.customerdetail.injection.CustomerNotesFragment }
        notesTab.requireView().findViewById<View>(CustomerViewIds.fabCreate).performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(NewNoteActivity::class.java.name, opened.intent.component!!.className)

        val note = Robolectric.buildActivity(NewNoteActivity::class.java, opened.intent).setup().get()
        note.findViewById<android.widget.EditText>(R.id.content_input).setText("Prefers morning visits")
        note.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        idleUntil { note.isFinishing }
        var notes = ""
        for (attempt in 1..100) {
            notes = call("/api/customers/cust-1/note").toString()
            if (notes.contains("Prefers morning visits")) break
            Thread.sleep(100)
        }
        assertTrue(notes, notes.contains("Prefers morning visits"))
    }
}
