/*
 * Checks CustomFieldHelper in both directions. FormField JSON parsed with Gson becomes form items,
 * and a FormAdapter turns their answers back into custom-field requests. FieldOption values become
 * card items or child views, with clicks routed to a CustomFieldCallback. The callback records
 * each call as a prefixed string, so both the target and the order of clicks are compared as one
 * list.
 */
package zuper.features.shared.customfield

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FieldValidationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zuper.features.shared.R
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customfield.FormField

/** Custom fields become form items and cards; what is answered goes back as the server's requests. */
@RunWith(RobolectricTestRunner::class)
class CustomFieldHelperTest {

    private val gson = Gson()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Parses one field from JSON so each case reads like the server's payload.
     */
    private fun field(json: String): FormField = gson.fromJson(json, FormField::class.java)

    @Test
    fun formFieldsComeBackAsRequestsWithTheirAnswers() {
        val fields = listOf(
            field("""{"_id":"d","field_name":"Visit","field_type":"DATE","displayLabel":"2024-03-05"}"""),
            field("""{"_id":"e","field_name":"Mail","field_type":"SINGLE_LINE","field_placeholder":"Placeholder",
                "original_template":{"validation":"[email]"},"displayLabel":"sam@northwind.example"}"""),
            field("""{"_id":"j","field_name":"Job","field_type":"LOOKUP","lookup_module":"JOB",
                "field_placeholder":"Pick the job","displayLabel":"Job 7","helpText":"job-7"}"""),
            field("""{"_id":"s","field_name":"Sign","field_type":"SIGNATURE"}"""))

        // Four fields go in and three items come out: the SIGNATURE field is the one dropped.
        val items = CustomFieldHelper.buildFormItems(fields)

        // A type the builder does not know gets no item.
        assertEquals(listOf("d", "e", "j"), items.map { it.itemId })
        // The email field's own placeholder is not used as its hint, while the lookup field below
        // keeps its placeholder.
        assertEquals("Please provide an answer", items[1].hint)
        // The [email] rule in original_template becomes the EMAIl validation type.
        assertEquals(FieldValidationType.EMAIl, items[1].validationType)
        assertEquals("Pick the job", items[2].hint)
        val adapter = FormAdapter(context, items.toMutableList(), RecyclerView(context), FormAdapter.ADAPTER_TYPE_LIST, true, null)
        // Requests are built from the adapter's items matched against the same field list; each
        // value equals that field's displayLabel.
        val requests = adapter.getCustomFieldRequests(fields)
        assertEquals(listOf("2024-03-05", "sam@northwind.example", "Job 7"), requests.map { it.value })
        // For the lookup, the reference uid is the field's helpText, job-7.
        assertEquals("job-7", requests[2].refUid)
    }

    @Test
    fun fieldValuesPickTheirCardAndLookupsOpenTheirModule() {
        val options = listOf(
            FieldOption("Photo", "https://files.example/site.jpg"),
            FieldOption("Manual", "https://files.example/manual.pdf"),
            FieldOption("Notes", "Gate code 4711"),
            gson.fromJson("""{"label":"Invoice","value":"INV-9","type":"LOOKUP","module_name":"INVOICE","ref_uid":"inv-9"}""",
                FieldOption::class.java))
        val opened = mutableListOf<String>()
        val callback = object : CustomFieldCallback {
            override fun onValueClick(value: String) { opened += "link $value" }
            override fun onInvoiceFieldClick(value: String) { opened += "invoice $value" }
            override fun onJobFieldClick(value: String) { opened += "job $value" }
            override fun onCustomerFieldClick(value: String) { opened += "customer $value" }
            override fun onEstimateFieldClick(value: String) { opened += "estimate $value" }
            override fun onImageClick(value: String) { opened += "image $value" }
        }

        // Only the first three options are used: an image URL, a PDF URL and plain text yield an
        // image card, a clickable card and a read-only card.
        val cards = CustomFieldHelper.createFieldItems(context, options.subList(0, 3), callback)
        assertEquals(listOf(CustomFieldImageItem::class.java, CustomFieldClickableItem::class.java,
            ReadOnlyCustomFieldItem::class.java), cards.map { it.javaClass })

        val parent = LinearLayout(context)
        // All four options, including the INVOICE lookup, are added to the parent as child views
        // in input order.
        CustomFieldHelper.addCustomFieldViews(context, options, parent, callback)
        assertEquals(4, parent.childCount)
        assertEquals("Gate code 4711", parent.getChildAt(2).findViewById<TextView>(R.id.valueTextView).text.toString())
        // Child 1 is the PDF link and child 3 the invoice lookup; the lookup reports its ref_uid,
        // inv-9, not its value, INV-9.
        parent.getChildAt(1).performClick()
        parent.getChildAt(3).performClick()
        assertEquals(listOf("link https://files.example/manual.pdf", "invoice inv-9"), opened)
    }
}
