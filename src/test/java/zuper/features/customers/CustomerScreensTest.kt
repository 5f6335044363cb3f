package zuper.features.customers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel
import zuper.features.customers.customerdetail.factory.CustomerDetailViewModel2
import zuper.features.customers.customerpicker.CustomerAdapter
import zuper.features.customers.customerpicker.CustomerPickerActivity
import zuper.features.customers.customerpicker.CustomerPickerViewModel
import zuper.features.customers.newcustomer.NewCustomerViewModel
import zuper.libraries.data.remote.customer.CustomerData
import zuper.libraries.data.remote.customer.CustomerRequest
import zuper.libraries.data.remote.model.customer.PhoneNumbers
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.resource2.Status2

/** The customer screens as the app injects them, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerScreensTest {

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

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        AppPreferences(RuntimeEnvironment.getApplication()).apiAccessToken =
            JSONObject(reply.body!!.string()).getString("auth_token")
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recyclerIn(view: View): RecyclerView = view as? RecyclerView
        ?: (0 until (view as ViewGroup).childCount).asSequence()
            .mapNotNull { (view.getChildAt(it) as? ViewGroup)?.let { child -> runCatching { recyclerIn(child) }.getOrNull() } }
            .first()

    @Test
    fun pickerListsTheServersCustomersAndHandsBackTheTappedOne() {
        val activity = Robolectric.buildActivity(CustomerPickerActivity::class.java).setup().get()
        idle()
        val list = recyclerIn(activity.window.decorView)
        val shown = (list.adapter as CustomerAdapter).items.map { it.firstName }
        assertEquals(listOf("Ada", "Grace"), shown.take(2))

        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("cust-2", result.getParcelableExtra<Customer2>("CUSTOMER_ITEM")!!.uid)
    }

    @Test
    fun detailLoadsTheCustomersInfoAndTheJobsTabItsJobs() {
        // The view models come from the app's own factory, as the detail screen and its tabs get it.
        val host = Robolectric.buildActivity(CustomerPickerActivity::class.java).setup().get()
        val models = ViewModelProvider(host, host.viewModelFactory)
        val detail = models[CustomerDetailViewModel::class.java]
        detail.loadCustomerDetails("cust-1")
        val jobs = models[CustomerDetailViewModel2::class.java]
        jobs.fetchJobs(1, WorkOrderFilter().apply { searchKeyword = "cust-1" })
        for (i in 0 until 100) {
            idle()
            if (detail.customerDetailResult.value?.status != Status2.LOADING) break
            Thread.sleep(20)
        }

        val customer = detail.customerDetailResult.value!!.data!!.customerDetail
        assertEquals("Ada", customer.customerFirstName)
        assertEquals(setOf("job-1", "job-3"), jobs.jobs.value!!.data!!.map { it.jobUid }.toSet())
    }

    @Test
    fun aNewCustomerIsSavedOnTheServerAndOneWithoutANameIsRefused() {
        val host = Robolectric.buildActivity(CustomerPickerActivity::class.java).setup().get()
        val newCustomer = ViewModelProvider(host, host.viewModelFactory)[NewCustomerViewModel::class.java]
        fun save(name: String) = newCustomer.saveCustomer(CustomerRequest().apply {
            setCustomer(CustomerData().apply {
                setFirstName(name)
                setContactNo(PhoneNumbers().apply { mobile = "+1 555 0100" })
            })
        }).also { idle() }.let { newCustomer.saveResult.value!! }

        assertEquals(Status2.SUCCESS, save("Linus").status)
        assertEquals(Status2.ERROR, save("").status)

        val picker = ViewModelProvider(host, host.viewModelFactory)[CustomerPickerViewModel::class.java]
        picker.query.keyword = "Linus"
        picker.loadPage(1)
        idle()
        assertEquals(listOf("Linus"), picker.customers.value!!.data!!.map { it.firstName })
    }
}
