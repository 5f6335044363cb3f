package zuper.features.job_edit

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.selronia.android.employee.SelroNiaApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestSession

/** The job's custom-field edit as the app starts and injects it, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobCustomFieldsEditTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server, withConfig = false)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    private fun call(path: String, post: String? = null): String {
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + "/" + path)
        if (post != null) request.post(post.toRequestBody("application/json".toMediaType()))
        else request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun anEditedCustomFieldIsSavedToTheJobAtTheServer() {
        val intent = UpdateJobCustomFieldsActivity.newIntent(app, "job-2", "jcat-1", emptyList())
        val activity = Robolectric.buildActivity(UpdateJobCustomFieldsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val form = find(activity.window.decorView, RecyclerView::class.java)!!.adapter as FormAdapter
        assertEquals("Gate code", form.visibleItems.single().question)
        form.updateAnswer(0, "9034")
        activity.findViewById<View>(ViewIds.submit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val fields = JsonParser.parseString(call("api/jobs/job-2")).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("custom_fields").map { it.asJsonObject }
        assertEquals("9034", fields.single { it.get("label").asString == "Gate code" }.get("value").asString)
    }
}
