/*
 * Tests the new-customer screen, opened both from the listing's new-customer button and by a
 * shared vCard, together with the new-address screen it opens. create() chooses the first
 * category, submits the form, asserts RESULT_OK and returns the CUSTOMER_UUID extra, and the tests
 * then read that record back from the server through call(). Validation, tag removal,
 * billing-address editing, and the permission setting in the server's configuration are each
 * checked end to end. The Rx IO scheduler is swapped for the trampoline so that saves finish
 * within a main-looper idle.
 */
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
        // Calls the dropdown's listener for position 0 directly, as a pick from the popup would.
        category.onItemClickListener.onItemClick(null, null, 0, 0L)
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        // The result is checked before the uid is read, so a failed save stops the test here
        // rather than at the server lookup.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent.getStringExtra("CUSTOMER_UUID")
    }

    /** The listing's new-customer button, on the listing the dashboard's Customers card opens. */
    private fun openScreen(): NewCustomerActivity {
        val listing = CustomersWayIn.listing()
        // The listing's new-customer button starts the form for a result, and the form is built
        // from the intent that was recorded.
        listing.findViewById<View>(R.id.pickerFab).performClick()
        val screen = Robolectric.buildActivity(NewCustomerActivity::class.java,
            shadowOf(listing).nextStartedActivityForResult.intent).setup().get()
        // Idling lets the form finish its setup loads, such as the category list, before a test
        // fills it in.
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
        // The only address added is stored as the customer's main address.
        assertEquals("12 Harbour Road", stored.getJSONObject("customer_address").getString("street"))
    }

    @Test
    fun aTagTypedWithATrailingSpaceAndRemovedIsNotStored() {
        val screen = openScreen()
        val tags = screen.findViewById<EditText>(R.id.edit_tags)
        tags.setText("VIP ")
        // The done action turns the text into a chip; with the trailing space, the chip is found
        // further down by comparing its trimmed text.
        tags.onEditorAction(EditorInfo.IME_ACTION_DONE)
        tags.setText("Gold")
        tags.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val chips = screen.findViewById<ViewGroup>(R.id.layout_tags)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text.trim() == "VIP" }.performCloseIconClick()

        screen.findViewById<EditText>(R.id.et_first_name).setText("Linus")
        val uid = create(screen)
        // Only the second tag remains, which shows the removed chip, including its spaced form,
        // was left out of the request.
        assertEquals("[\"Gold\"]", call("/api/customers/$uid").getJSONObject("data").getJSONArray("customer_tags").toString())
    }

    @Test
    fun aCustomerWithoutAFirstNameOrCategoryIsNotSent() {
        val screen = openScreen()
        // Submitting an empty form reports the missing first name first, and the category is
        // checked only once a first name is present.
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        assertEquals("Please provide first name", screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_first_name).error)

        screen.findViewById<EditText>(R.id.et_first_name).setText("Ada")
        // Moves the main looper's clock ahead by two seconds so that any delayed posts run before
        // the second submit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        assertEquals(screen.getString(R.string.err_select_category),
            screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_customer_category).error)
        // No result intent means the screen never finished with a customer.
        assertNull(shadowOf(screen).resultIntent)
    }

    /** The screen as a contacts app's share opens it, while another screen of the app is open. */
    private fun shareContact(): NewCustomerActivity {
        val card = java.io.File.createTempFile("contact", ".vcf")
        // The card has a formatted name, an email line with no TYPE parameter, and a phone typed
        // as CELL, with CRLF line endings.
        card.writeText("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Grace Hopper\r\nEMAIL:grace@example.com\r\nTEL;TYPE=CELL:+1 555 0111\r\nEND:VCARD\r\n")
        val shared = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setClass(org.robolectric.RuntimeEnvironment.getApplication(), NewCustomerActivity::class.java)
            .setType("text/x-vcard").putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(card))
        // Marking the activity as not the task root before setup reproduces the case where another
        // screen of the app is already open.
        val screen = Robolectric.buildActivity(NewCustomerActivity::class.java, shared).also { shadowOf(it.get()).setIsTaskRoot(false) }.setup().get()
        idle()
        return screen
    }

    @Test
    fun aSharedVCardWithAnUntypedEmailIsImportedAndTheSavedScreenCloses() {
        val screen = shareContact()
        assertEquals("grace@example.com", screen.findViewById<EditText>(R.id.et_email).text.toString())
        assertEquals("+1 555 0111", screen.findViewById<EditText>(R.id.et_mobile_number).text.toString())

        screen.findViewById<AutoCompleteTextView>(R.id.auto_complete_category).onItemClickListener.onItemClick(null, null, 0, 0L)
        screen.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        // Saving a shared contact closes the screen, instead of leaving the form open.
        org.junit.Assert.assertTrue(screen.isFinishing)
    }

    @Test
    fun aContactSharedWithoutThePermissionToCreateCustomersClosesTheScreen() {
        // Sets allow_fe_create in the customers section of the server's configuration.
        val create = { allowed: Boolean -> TestSession.configure(server) { it.getAsJsonObject("customers").addProperty("allow_fe_create", allowed) } }
        create(false)
        try {
            // Signing in again makes the app fetch the configuration that was just changed.
            token = TestSession.signIn(server)
            org.junit.Assert.assertTrue(shareContact().isFinishing)
        } finally {
            // Restored in finally, so the setting is put back even if the assertion fails and
            // later tests in the class can still create customers.
            create(true)
        }
    }

    @Test
    fun aBillingAddressEditedInTheListOfAllAddressesIsStoredEdited() {
        val screen = openScreen()
        CustomersWayIn.addAddress(screen, "1 First Street")
        CustomersWayIn.addAddress(screen, "2 Second Street")
        screen.findViewById<EditText>(R.id.et_first_name).setText("Linus")
        // Takes the last AddressListDialog, since each opening of the list adds another, and
        // returns its row at the given index, counting from 0.
        fun row(index: Int) = screen.supportFragmentManager.fragments.filterIsInstance<zuper.features.customers.address.AddressListDialog>().last()
            .requireView().findViewById<ViewGroup>(R.id.summaryRowLayout).getChildAt(index)
        // Billing apart from service: turning the switch off lists the addresses, and the second is picked.
        screen.findViewById<android.widget.CompoundButton>(R.id.switch_same_as_service_address_new).isChecked = false
        idle()
        // Picks the second address and then confirms with the dialog's positive button.
        row(1).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Then it is edited from the list of all addresses.
        screen.findViewById<View>(R.id.btn_view_all_addresses).performClick()
        idle()
        // The third text on the row's card opens that address for editing.
        row(1).findViewById<View>(R.id.card_text_3).performClick()
        // Between screens the address travels as a parcel, so each screen holds its own copy.
        fun parceled(intent: android.content.Intent) = android.os.Parcel.obtain().run {
            // Writes the intent into a parcel, rewinds it, recreates the intent from it and then
            // recycles the parcel, so each screen gets its own copy and not the same object.
            intent.writeToParcel(this, 0); setDataPosition(0); android.content.Intent.CREATOR.createFromParcel(this).also { recycle() } }
        val opened = shadowOf(screen).nextStartedActivityForResult
        val addressScreen = Robolectric.buildActivity(zuper.features.customers.newaddress.NewAddressActivity::class.java, parceled(opened.intent)).setup().get()
        idle()
        addressScreen.findViewById<EditText>(R.id.edit_street).setText("22 Second Street")
        addressScreen.findViewById<View>(R.id.button_add_edit_location).performClick()
        // The edited address also comes back through a parcel.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, parceled(shadowOf(addressScreen).resultIntent))

        val uid = create(screen)
        // The billing address is stored with the edited street, so the edit reached the copy that
        // is sent.
        assertEquals("22 Second Street", call("/api/customers/$uid").getJSONObject("data").getJSONObject("customer_billing_address").getString("street"))
    }
}
