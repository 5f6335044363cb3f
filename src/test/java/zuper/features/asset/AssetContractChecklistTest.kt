/*
 * Opens the asset and contract detail screens against a local StubServer and checks that texts
 * from the server's records appear. setUp logs in over plain OkHttp, stores the returned token
 * through AppPreferences, and sets selronia.server to the server's base URL with a trailing slash;
 * tearDown clears the property and stops the server. textsOf builds a screen, then settle
 * repeatedly idles the main looper and collects the window's texts again until the expected text
 * is among them.
 */
package zuper.features.asset

import android.os.Looper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import zuper.features.asset.assetdetail.AssetDetailActivity
import zuper.features.contracts.contractdetail.ContractDetailActivity
import zuper.libraries.data.prefs.AppPreferences

/** Asset and contract detail load the server's records. */
@RunWith(RobolectricTestRunner::class)
class AssetContractChecklistTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        // trimEnd then a single slash gives the same base whether or not baseUrl already ends in
        // one.
        val base = server.baseUrl().trimEnd('/') + "/"
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(base + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        token = JSONObject(reply.body!!.string()).getString("auth_token")
        AppPreferences(context).setApiAccessToken(token)
        System.setProperty("selronia.server", base)
    }

    @After
    fun tearDown() {
        System.clearProperty("selronia.server")
        server.stop()
    }

    /**
     * Runs up to 100 rounds of idle, check and a 20 ms sleep, so about two seconds plus idling
     * time. It returns one last read whether or not done ever held, which leaves a timeout to show
     * up as the caller's failed assertion.
     */
    private fun <T> settle(read: () -> T?, done: (T?) -> Boolean): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(read())) break
            Thread.sleep(20)
        }
        return read()
    }

    /** Opens the screen as the app does (injected through AppComponentImpl) and returns its visible texts. */
    private fun <T : Activity> textsOf(type: Class<T>, intent: Intent, expected: String): List<String> {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val texts = mutableListOf<String>()
        // The list is cleared before each collection, so it holds a single pass. it!! cannot
        // throw, because the reader always returns this list.
        settle({ texts.apply { clear(); collect(activity.window.decorView, this) } }) { expected in it!! }
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // A RecyclerView binds rows only after measure and layout, so it gets a fixed 1080 by 4000
        // size before its children are read.
        if (view is RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 4000)
        }
        // A view can be both a TextView and a ViewGroup, and then both branches apply. Texts are
        // gathered untrimmed and without checking visibility, so empty ones are included.
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    @Test
    fun assetDetailShowsTheServersAsset() {
        // Its attachments: the uploader shows where the date reads, and a date in another form or missing lists the file still.
        val texts = textsOf(AssetDetailActivity::class.java, AssetDetailActivity.createIntent(context, "asset-1"), "Service log.pdf")
        // Service log.pdf is the text settle waits for; after that, every listed text must be
        // present in any order. The failure message prints everything collected.
        assertTrue(texts.toString(), texts.containsAll(listOf("Rooftop AC unit", "Nameplate.pdf", "Sam", "Wiring.pdf", "Service log.pdf")))
    }

    @Test
    fun contractDetailShowsTheServersContract() {
        val texts = textsOf(ContractDetailActivity::class.java, ContractDetailActivity.createIntent(context, "contract-1"), "HVAC care plan")
        // The contract's title is also the text settle waits for, so this passes as soon as it
        // appears.
        assertTrue(texts.toString(), "HVAC care plan" in texts)
    }
}
