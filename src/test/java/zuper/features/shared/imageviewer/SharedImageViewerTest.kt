/*
 * Robolectric tests that upload a generated picture to a StubServer over HTTP and open the shared
 * image viewer on the returned address. The viewer is opened either as an activity or as a
 * fragment inside a bare AppCompatActivity, and the test taps its share control. The screen's work
 * is not done when the click returns, so awaitChooser alternates idling the main looper with short
 * sleeps until a chooser intent appears. assertSharedDownload then checks the send intent and
 * compares the saved file byte for byte with what was uploaded. Each test gets its own freshly
 * started server, stopped again afterwards.
 */
package zuper.features.shared.imageviewer

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer
import java.io.File
import zuper.features.shared.SharedViewIds
import zuper.libraries.utils.StorageUtils

/** The shared image viewer, injected through the app's wiring, downloads the picture it shows and shares it. */
@RunWith(RobolectricTestRunner::class)
class SharedImageViewerTest {

    /**
     * Started in setUp on a free port and stopped in tearDown, so no test sees another's uploads.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
    }

    @After
    fun tearDown() = server.stop()

    /** Puts a picture on the stand-in server, as an upload would, and returns the address it is served at. */
    private fun upload(bytes: ByteArray): String {
        val base = server.baseUrl()
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val http = OkHttpClient()
        // The login comes first because the upload call below must carry its auth_token as a
        // Bearer header.
        val token = JSONObject(http.newCall(Request.Builder().url(base + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()).getString("auth_token")
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "site-photo.jpg", bytes.toRequestBody("image/jpeg".toMediaType())).build()
        val reply = http.newCall(Request.Builder().url(base + "api/misc/upload").post(form)
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
        // The reply's data.attachment_path is the address the viewer later downloads from.
        return JSONObject(reply).getJSONObject("data").getString("attachment_path")
    }

    /** Waits for the share chooser the screen starts once the download is complete. */
    private fun awaitChooser(activity: android.app.Activity): Intent {
        // Up to 250 rounds of 20 ms, roughly five seconds in all; each round runs posted
        // main-looper callbacks before checking the started-activity queue.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when no activity was started within all 250 rounds.
        throw AssertionError("nothing was shared")
    }

    private fun assertSharedDownload(chooser: Intent, bytes: ByteArray, folder: String) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        assertEquals("site-photo.jpg", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val app = RuntimeEnvironment.getApplication()
        // The file named in the shared URI must also exist under StorageUtils.getDir for the given
        // folder with exactly the uploaded bytes, so a partial or misplaced download fails here.
        assertArrayEquals(bytes, File(StorageUtils.getDir(app, folder), "site-photo.jpg").readBytes())
    }

    @Test
    fun sharesThePictureItDownloadsFromItsAddress() {
        // 3000 bytes cycling 0, 1, ..., 250, then 0 again at index 251, so a truncated or
        // reordered download cannot match.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val url = upload(bytes)
        val app = RuntimeEnvironment.getApplication()
        // A phone's shared storage is there to write the download to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The mounted state and the permission are both set before the activity is built, so they
        // are in place whenever it writes the file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(SharedImageViewerActivity::class.java,
            SharedImageViewerActivity.createIntent(app, url, "note-photo")).setup().get()

        // On this activity the share is triggered by nextButton; the fragment below uses
        // nextPhotoButton instead.
        activity.findViewById<View>(SharedViewIds.nextButton).performClick()

        // The activity saves under this fixed folder path, while the fragment saves under
        // StorageUtils.MEDIA_IMAGE_DIR.
        assertSharedDownload(awaitChooser(activity), bytes, "/Sample App/Media/Sample App Images")
    }

    @Test
    fun theChatsViewerFragmentIsInjectedAndSharesToo() {
        val bytes = ByteArray(2000) { (it % 7).toByte() }
        val url = upload(bytes)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is applied to the bare host before the fragment's view is inflated into
        // it.
        host.setTheme(com.selronia.android.employee.R.style.AppTheme)
        val fragment = SharedImageViewerFragment.newInstance(host, url, "chat-photo")
        // commitNow runs the transaction immediately, so requireView below already returns the
        // fragment's view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<View>(SharedViewIds.nextPhotoButton).performClick()

        assertSharedDownload(awaitChooser(host), bytes, StorageUtils.MEDIA_IMAGE_DIR)
    }
}
