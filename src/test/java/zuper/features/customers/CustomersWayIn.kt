package zuper.features.customers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.TestSession
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.features.customers.customerlisting.CustomerListingActivity
import zuper.features.customers.customerlisting.adapter.CustomerListAdapter
import zuper.features.customers.newaddress.NewAddressActivity

/** Test helper: the customer screens as a signed-in person reaches them, from the dashboard's Customers card. */
object CustomersWayIn {
    fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /** The splash screen, the dashboard it opens, and the listing its Customers card opens. */
    fun listing(): CustomerListingActivity {
        val dashboard = TestSession.openDashboard()
        dashboard.findViewById<View>(R.id.customers_card).performClick()
        return TestSession.next(dashboard, CustomerListingActivity::class.java)
    }

    /** Taps the listed customer with the first name [name] and opens the detail screen it starts. */
    fun detail(name: String): CustomerDetailActivity {
        val listing = listing()
        val list = find(listing.window.decorView, RecyclerView::class.java)!!
        val adapter = list.adapter as CustomerListAdapter
        TestSession.idleUntil { adapter.items.any { it.firstName == name } }
        TestSession.laidOut(list).findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.firstName == name })!!.itemView.performClick()
        return Robolectric.buildActivity(CustomerDetailActivity::class.java, shadowOf(listing).nextStartedActivityForResult.intent).setup().get()
    }

    /** Adds an address through the new-address screen that the customer form's add button opens, as its result. */
    fun addAddress(form: Activity, street: String) {
        form.findViewById<View>(R.id.btn_add_service_address).performClick()
        val opened = shadowOf(form).nextStartedActivityForResult
        val addressScreen = Robolectric.buildActivity(NewAddressActivity::class.java, opened.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        addressScreen.findViewById<View>(R.id.text_skip).performClick()
        addressScreen.findViewById<EditText>(R.id.edit_street).setText(street)
        addressScreen.findViewById<EditText>(R.id.edit_city).setText("Portsmouth")
        addressScreen.findViewById<View>(R.id.button_add_edit_location).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(addressScreen).resultCode)
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(addressScreen).resultIntent)
    }
}
