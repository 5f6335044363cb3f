package zuper.features.jobs.newjob

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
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
import com.selronia.android.employee.SelroNiaApp
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.jobs.JobViewIds
import zuper.features.jobs.R
import zuper.features.jobs.newjob.pager.JobPagerAdapter
import zuper.libraries.core.ui.common.NonSwipeableViewPager

/** The new job screen as the app starts and injects it, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewJobFlowTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server, withConfig = true)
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aJobCreatedThroughTheStepsIsStoredAtTheServer() {
        val activity = Robolectric.buildActivity(NewJobActivity::class.java, NewJobActivity.newCreateJobIntent(app)).setup().get()
        idle()
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.viewPager)
        fun page() = (pager.adapter as JobPagerAdapter).getItem(pager.currentItem).requireView()

        // Customer: the first listed customer, then on to the addresses.
        val list = find(page(), RecyclerView::class.java)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page().findViewById<View>(JobViewIds.save_button).performClick()
        idle()

        // Addresses: the customer's service address is filled in; on to the job's details.
        assertEquals("12 Analytical Way", page().findViewById<EditText>(R.id.address_input).text.toString())
        page().findViewById<View>(JobViewIds.save_button).performClick()
        idle()

        // Details: title and category.
        val details = (pager.adapter as JobPagerAdapter).getItem(pager.currentItem) as zuper.features.jobs.newjob.adapter.NewJobFragment
        details.binding.titleInput.setText("Replace the boiler valve")
        details.binding.categoryDropdown.onItemClickListener.onItemClick(null, null, 0, 0)
        details.binding.saveButton.performClick()
        idle()

        // Preview: create.
        page().findViewById<View>(R.id.actionButton).performClick()
        idle()

        val jobs = JsonParser.parseString(call("api/jobs?page=1&count=50")).asJsonObject.getAsJsonArray("data")
        val created = jobs.map { it.asJsonObject }.single { it.get("job_title")?.asString == "Replace the boiler valve" }
        assertEquals("cust-1", created.getAsJsonObject("customer").get("customer_uid").asString)
        assertEquals("12 Analytical Way", created.getAsJsonObject("customer_address").get("street").asString)
    }

    @Test
    fun theCustomerStepDoesNotMoveOnWithoutACustomer() {
        val activity = Robolectric.buildActivity(NewJobActivity::class.java, NewJobActivity.newCreateJobIntent(app)).setup().get()
        idle()
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.viewPager)
        (pager.adapter as JobPagerAdapter).getItem(0).requireView().findViewById<View>(JobViewIds.save_button).performClick()
        idle()
        assertEquals(NewJobStep.CUSTOMER_LISTING, (pager.adapter as JobPagerAdapter).getPageTypeAt(pager.currentItem))
    }
}
