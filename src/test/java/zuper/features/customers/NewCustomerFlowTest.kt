package zuper.features.customers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.chip.Chip
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.customers.newcustomer.NewCustomerActivity

/** The new-customer screen (the customer listing's new-customer button) and the new-address screen it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewCustomerFlowTest {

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks the first category, taps create and returns the new customer's uid that the screen hands back. */
    private fun create(screen: NewCustomerActivity): String? {
        val category = screen.findViewById<AutoCompleteTextView>(R.id.auto_complete_category)
        category.onItemClickListener.onItemClick(null, null, 0, 0L)
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent.getStringExtra("CUSTOMER_UUID")
    }

    /** The listing's new-customer button, on the listing the dashboard's Customers card opens. */
    private fun openScreen(): NewCustomerActivity {
        val listing = CustomersWayIn.listing()
        listing.findViewById<View>(R.id.pickerFab).performClick()
        val screen = Robolectric.buildActivity(NewCustomerActivity::class.java,
            shadowOf(listing).nextStartedActivityForResult.intent).setup().get()
        idle()
        return screen
    }

    @Test
    fun aCustomerWithTheAddressAddedOnItsScreenIsStoredOnTheServer() {
        val screen = openScreen()
        // The address comes from the new-address screen that the add button opens, handed back as its result.
        CustomersWayIn.addAddress(screen, "12 Harbour Road")

        screen.findViewById<EditText>(R.id.et_first_name).setText("Linus")
        screen.findViewById<EditText>(R.id.et_mobile_number).setText("+1 555 0100")
        val uid = create(screen)
        val stored = call("/api/customers/$uid").getJSONObject("data")
        assertEquals("Linus", stored.getString("customer_first_name"))
        assertEquals("+1 555 0100", stored.getJSONObject("customer_contact_no").getString("mobile"))
        assertEquals("12 Harbour Road", stored.getJSONObject("customer_address").getString("street"))
    }

    @Test
    fun aTagTypedWithATrailingSpaceAndRemovedIsNotStored() {
        val screen = openScreen()
        val tags = screen.findViewById<EditText>(R.id.edit_tags)
        tags.setText("VIP ")
        tags.onEditorAction(EditorInfo.IME_ACTION_DONE)
        tags.setText("Gold")
        tags.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val chips = screen.findViewById<ViewGroup>(R.id.layout_tags)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text.trim() == "VIP" }.performCloseIconClick()

        screen.findViewById<EditText>(R.id.et_first_name).setText("Linus")
        val uid = create(screen)
        assertEquals("[\"Gold\"]", call("/api/customers/$uid").getJSONObject("data").getJSONArray("customer_tags").toString())
    }

    @Test
    fun aCustomerWithoutAFirstNameOrCategoryIsNotSent() {
        val screen = openScreen()
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        assertEquals("Please provide first name", screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_first_name).error)

        screen.findViewById<EditText>(R.id.et_first_name).setText("Ada")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        assertEquals(screen.getString(R.string.err_select_category),
            screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_customer_category).error)
        assertNull(shadowOf(screen).resultIntent)
    }
}
