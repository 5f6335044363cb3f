/*
 * Exercises job notes under Robolectric against one StubServer shared by every test in the class,
 * started before the first test and stopped after the last. Tests that need a session sign in
 * through the server's login endpoint and store the token in AppPreferences. One test puts a text
 * note straight into the app's upload queue and polls the server for it. Another builds the video
 * player screen on a local file. A third saves a note from the new-note screen and reads it back
 * from the server.
 */
package zuper.features.notes

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.selronia.android.employee.SelroNiaApp
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zuper.features.notes.newnote.NewNoteActivity
import zuper.features.notes.videoplayer.VideoPlayerActivity
import org.robolectric.fakes.RoboMenuItem
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.navigation.NavigationKey

/** The note jobs through the app as the manifest starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.startOnFreePort()
            System.setProperty("selronia.server", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("selronia.server")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp
    /**
     * Exactly one trailing slash is kept, so paths are appended without a leading one.
     */
    private val base get() = server.baseUrl().trimEnd('/') + "/"

    /**
     * Throws if the response has no body or its body is not a JSON object.
     */
    private fun call(request: Request.Builder): JSONObject =
        JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())

    private fun signIn(): String {
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val token = call(Request.Builder().url(base + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType()))).getString("auth_token")
        // The token goes into preferences for the app's own requests, so this runs before anything
        // is queued or built.
        AppPreferences(app).apiAccessToken = token
        return token
    }

    @Test
    fun aTextNoteQueuedForAJobReachesTheServer() {
        val token = signIn()
        // No screen is involved: the request is built for job-2 and added to app.uploadQueue
        // directly. The loop below only polls the server and never idles the main looper.
        app.uploadQueue.addToQueue(NewJobNoteUploadTask.buildUploadRequest(
            app, "job-2", 1042, "Gate code is 4411", "TEXT", false, emptyList(), false, null))

        var notes = ""
        // Up to 100 polls, 100 ms apart (about 10 s). If the text never appears, the assertion
        // after the loop fails and shows the last response.
        for (attempt in 1..100) {
            notes = call(Request.Builder().url(base + "api/jobs/job-2/note")
                .header("Authorization", "Bearer $token")).toString()
            if (notes.contains("Gate code is 4411")) break
            Thread.sleep(100)
        }
        assertTrue(notes, notes.contains("Gate code is 4411"))
    }

    @Test
    fun aNotesVideoOpensInThePlayer() {
        // The file holds only 64 zero bytes, since the test checks how the player is set up rather
        // than what it plays.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.createIntent(app, clip.path)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val player = activity.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertEquals(clip.path, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The navigator opens this screen for a note's video URL.
        val opened = activity.screenNavigator.createIntent(NavigationKey.UrlKey(clip.path))
        assertEquals(VideoPlayerActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aTextNoteWrittenOnTheScreenIsSavedForTheJob() {
        val token = signIn()
        val screen = Robolectric.buildActivity(NewNoteActivity::class.java,
            NewNoteActivity.jobIntent(app, "job-3", 1043)).setup().get()
        screen.findViewById<android.widget.EditText>(R.id.content_input).setText("Dog in the yard")
        // Save is triggered by calling onOptionsItemSelected with a RoboMenuItem that carries the
        // save id, not by tapping the toolbar.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        var notes = ""
        // The screen finishing is taken as the sign that the save is done. The server is read only
        // once, after this loop.
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) break
            Thread.sleep(100)
        }
        notes = call(Request.Builder().url(base + "api/jobs/job-3/note").header("Authorization", "Bearer $token")).toString()
        assertTrue(notes, notes.contains("Dog in the yard"))
        assertTrue(screen.isFinishing)
    }
}
