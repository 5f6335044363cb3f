package zuper.features.newemployeefile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.selronia.android.employee.SelroNiaApp
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zuper.features.settings.R

/**
 * The employee file screen against the stand-in server: a document picked and named is saved as
 * one of the user's files, inline when small and through the upload queue's task when over 1 MB.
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
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        token = call(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType()))).getString("auth_token")
        app.preferencesHelper.setApiAccessToken(token)
        app.preferencesHelper.setLoggedInUserId("user-1")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun call(request: Request.Builder): JSONObject =
        JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())

    private fun submit(name: String, size: Int): Activity {
        val document = File(app.cacheDir, "$name.pdf").apply { writeBytes(ByteArray(size)) }
        val screen = Robolectric.buildActivity(EmployeeFileUploadActivity::class.java,
            EmployeeFileUploadActivity.createIntent(app)).setup().get()
        screen.findViewById<android.view.View>(R.id.secondaryButton).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("SELECTED_DOCS", arrayListOf(document.path)))
        screen.findViewById<EditText>(R.id.editDocumentName).setText(name)
        shadowOf(screen).clickMenuItem(R.id.submit)
        return screen
    }

    private fun storedFiles(screen: Activity): String {
        var files = ""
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
        val screen = submit("Licence", 2048)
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
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
