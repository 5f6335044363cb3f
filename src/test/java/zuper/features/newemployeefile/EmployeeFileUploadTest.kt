/*
 * Drives the employee file screen under Robolectric against a local StubServer. submit opens the
 * profile's files tab, taps add, answers the document picker with a zero-filled PDF of the given
 * size, enters the name and taps submit. storedFiles then polls the user's resource list on the
 * server until a stored file shows up and the screen is finishing. The tests cover a refused empty
 * name, a 2 KB file, and a 1200 KB file whose screen ends with a different result code than the
 * small one.
 */
package zuper.features.newemployeefile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.selronia.android.employee.SelroNiaApp
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.profiledetails.ProfileFilesTest
import zuper.features.settings.R

/**
 * The employee file screen, opened from the profile's files tab, against the stand-in server: a
 * document without a name is refused, and a document picked and named is saved as one of the
 * user's files, inline when small and through the upload queue's task when over 1 MB.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeFileUploadTest {
    private lateinit var server: StubServer
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun signIn() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun call(request: Request.Builder): JSONObject =
        JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())

    private fun submit(name: String, size: Int): Activity {
        // The size selects the path under test: 2048 bytes is under 1 MB, while 1200 * 1024 =
        // 1,228,800 bytes is over it. Putting the size in the file name keeps the two files apart.
        val document = File(app.cacheDir, "document-$size.pdf").apply { writeBytes(ByteArray(size)) }
        val files = ProfileFilesTest.openFilesTab()
        files.requireView().findViewById<android.view.View>(R.id.btAdd).performClick()
        val screen = TestSession.next(files.requireActivity(), EmployeeFileUploadActivity::class.java)
        // The secondary button starts the picker for a result. Its answer is injected directly,
        // with the file path under SELECTED_DOCS.
        screen.findViewById<android.view.View>(R.id.secondaryButton).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("SELECTED_DOCS", arrayListOf(document.path)))
        screen.findViewById<EditText>(R.id.editDocumentName).setText(name)
        shadowOf(screen).clickMenuItem(R.id.submit)
        return screen
    }

    private fun storedFiles(screen: Activity): String {
        var files = ""
        // Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper each round so
        // the screen's callbacks run. It needs both a resource_url on the server and a finishing
        // screen, since either can come first. On timeout it returns the last response for the
        // caller's assertions to show.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            files = call(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/users/user-1/resources")
                .header("Authorization", "Bearer $token")).toString()
            if (files.contains("resource_url") && screen.isFinishing) break
            Thread.sleep(50)
        }
        return files
    }

    @Test
    fun aSmallDocumentIsSavedAsTheUsersFileAndTheScreenCloses() {
        // The empty name comes first: the screen must show the error toast and stay open, and then
        // the same screen is submitted again with a name.
        val screen = submit("", 2048)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.error_empty_document_name), (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertFalse(screen.isFinishing)
        screen.findViewById<EditText>(R.id.editDocumentName).setText("Licence")
        shadowOf(screen).clickMenuItem(R.id.submit)
        val files = storedFiles(screen)
        assertTrue(files, files.contains("Licence"))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aDocumentOverOneMegabyteIsHandedToTheUploadQueue() {
        val screen = submit("Insurance", 1200 * 1024)
        val files = storedFiles(screen)
        assertTrue(files, files.contains("Insurance"))
        assertTrue(screen.isFinishing)
        // The large file ends with RESULT_CANCELED, unlike the small one's RESULT_OK, even though
        // it still reaches the server.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
