/*
 * Drives adding line items to a job under Robolectric against a local StubServer. openAddLineItem
 * goes from the drawer's Jobs entry to job-1's detail screen, switches its pager, taps the
 * products fragment's add button and builds AddLineItemActivity from the intent that button
 * started. The helpers find rows by the model objects in the list's LoadMoreAdapter rather than by
 * fixed positions, open categories, and accept confirmation dialogs. The last test hands the
 * screen's result back to the detail screen and checks the job's products on the server.
 */
package zuper.features.products

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.loadmore.LoadMoreAdapter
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestSession
import stubserver.TestSession.idleUntil
import stubserver.TestSession.texts
import zuper.features.job_detail.JobDetailIds
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.products.addlineitem.AddLineItemActivity
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.features.products.addlineitem.fragments.ProductDetailFragment
import zuper.features.products.addlineitem.fragments.ProductSelectionFragment
import zuper.features.shared.scanner.CodeScannerActivity
import zuper.libraries.data.activity.Job
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.Product
import zuper.libraries.data.product.ProductCategory
import zuper.libraries.data.resource2.Status2

/** Adding products to a job as a person does: the dashboard's jobs, the job's Products tab, then a category's products, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AddLineItemTest {

    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
        AppPreferences(RuntimeEnvironment.getApplication()).setLoggedInUserId("user-1")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    /** The list of [view] once it shows rows, with the position of the first row that [match] picks. */
    private fun <T> row(view: View, match: (T) -> Boolean): Pair<RecyclerView, Int> {
        // A lambda, so the list and adapter are looked up again on each poll. It gives null while
        // either is missing. The cast to List<T> is unchecked, so a wrong T fails only when match
        // runs.
        @Suppress("UNCHECKED_CAST") val items = { (TestSession.recyclerIn(view)?.adapter as? LoadMoreAdapter<*>)?.items as List<T>? }
        // This idleUntil returns a Boolean, so a timeout fails the test here.
        assertTrue(idleUntil { items()?.any(match) == true })
        // indexOfFirst gives the adapter position of the first match, which the wait above
        // guarantees is not -1.
        return TestSession.recyclerIn(view)!! to items()!!.indexOfFirst(match)
    }

    /** Taps the category [name] in the category list, and returns the product list it opens. */
    private fun category(screen: AddLineItemActivity, name: String): View {
        val (list, at) = row<ProductCategory>(screen.window.decorView) { it.categoryName == name }
        TestSession.tapRow(list, at)
        // Waits until the product selection fragment has a view. single below then fails if there
        // is more than one such fragment.
        assertTrue(idleUntil { screen.supportFragmentManager.fragments.any { it is ProductSelectionFragment && it.view != null } })
        return screen.supportFragmentManager.fragments.single { it is ProductSelectionFragment }.requireView()
    }

    /** The bound row of the product [name] in the product list [products]. */
    private fun product(products: View, name: String): View {
        val (list, at) = row<Product>(products) { it.productName == name }
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, and
        // the !! turns that into a failure.
        return TestSession.laidOut(list).findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * Idles so the dialog can appear, waits for the latest dialog to be a showing AlertDialog, and
     * presses its positive button. It then idles again so the click's work runs before the caller
     * continues.
     */
    private fun confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The job's detail screen, the request its Products tab starts, and the add-line-item screen it opens. */
    private fun openAddLineItem(): Triple<JobDetailActivity, Intent, AddLineItemActivity> {
        val listing = TestSession.fromDrawer(R.id.menu_dashboard_jobs, JobListingActivity::class.java)
        val (jobs, at) = row<Job>(listing.window.decorView) { it.jobUid == "job-1" }
        TestSession.tapRow(jobs, at)
        val detail = TestSession.next(JobDetailActivity::class.java)
        // The test then waits on the fab of JobProductsFragment, which is only checked after the
        // pager is moved to page 4.
        detail.findViewById<ViewPager>(JobDetailIds.view_pager).currentItem = 4
        // A lambda, re-evaluated on each poll, because the fragment and its view may not exist yet
        // right after the page change.
        val fab = { detail.supportFragmentManager.fragments.firstOrNull { it is JobProductsFragment }?.view?.findViewById<View>(JobDetailIds.fab) }
        assertTrue(idleUntil { fab()?.visibility == View.VISIBLE })
        fab()!!.performClick()
        // The recorded intent is used twice: to build the add screen, and in the last test to
        // route that screen's result back to the detail screen.
        val started = shadowOf(detail).nextStartedActivityForResult.intent
        return Triple(detail, started, Robolectric.buildActivity(AddLineItemActivity::class.java, started).setup().get())
    }

    /** The custom-item form that the add-line-item screen's menu opens. */
    private fun customItemForm(): View {
        val screen = openAddLineItem().third
        category(screen, "Parts")
        shadowOf(screen).clickMenuItem(R.id.addCustomItemMenuItem)
        shadowOf(Looper.getMainLooper()).idle()
        // The custom-item form is the single child fragment of the product selection fragment.
        return screen.supportFragmentManager.fragments.single { it is ProductSelectionFragment }.childFragmentManager.fragments.single().requireView()
    }

    @Test
    fun aCustomItemsDecimalQuantityIsRefusedWithAMessage() {
        val form = customItemForm()
        // The quantity 1.5 is flagged as soon as it is typed, without pressing save.
        form.findViewById<android.widget.EditText>(R.id.thirdInput).setText("1.5")
        assertEquals("Enter a quantity", form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.thirdInputLayout).error.toString())
    }

    @Test
    fun aCustomItemsPriceInWordsIsRefusedWithAMessageOnSave() {
        val form = customItemForm()
        form.findViewById<android.widget.EditText>(R.id.firstInput).setText("Cable")
        // A price in words is flagged only on save, on the price field's layout.
        form.findViewById<android.widget.EditText>(R.id.secondInput).setText("twelve")
        form.findViewById<android.widget.EditText>(R.id.thirdInput).setText("2")
        form.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Enter a price", form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.secondInputLayout).error.toString())
    }

    @Test
    fun theTypeMenusScanEntryOpensTheScannerAndKeepsTheFilter() {
        val screen = openAddLineItem().third
        category(screen, "Parts")
        val label = screen.findViewById<TextView>(ProductIds.subtitleText).text.toString()
        screen.findViewById<View>(ProductIds.typeFilter).performClick()
        // The scan entry is the menu's first.
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.ListView).performItemClick(null, 0, 0)
        assertEquals(CodeScannerActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        // Picking scan must leave the subtitle, and so the type filter, unchanged.
        assertEquals(label, screen.findViewById<TextView>(ProductIds.subtitleText).text.toString())
    }

    @Test
    fun aCategorysProductAddedIsShownWithItsQuantityAndPriceAndAnOutOfStockOneAsksFirst() {
        val (detail, started, screen) = openAddLineItem()

        // ADD on the row selects one, which the row shows with its price.
        val products = category(screen, "Parts")
        product(products, "Air filter").findViewById<View>(R.id.cardCount).performClick()
        // The row is looked up again on each poll because the list may rebind it. It must show a
        // count of 1 and a price ending in 25.00.
        assertTrue(idleUntil { texts(product(products, "Air filter")).let { "1" in it && it.any { t -> t.endsWith("25.00") } } })
        // Nothing of a zero-stock item is added until the user confirms going over the stock.
        screen.onBackPressed()
        // Leaving the list reloads its category (its search view detaches); a person's next tap comes after that answer,
        // which would otherwise land in the next category's list.
        val productLoads = ViewModelProvider(screen)[AddLineItemViewModel::class.java].getProducts()
        assertTrue(idleUntil { productLoads.value?.status != Status2.LOADING })
        val services = category(screen, "Services")
        val selected = screen.findViewById<TextView>(R.id.amountText)
        // Until the dialog is accepted, only the Air filter counts toward the selection.
        product(services, "Service hour").findViewById<View>(R.id.cardCount).performClick()
        assertEquals("1 product selected", selected.text.toString())
        confirm()
        // After confirming, the row shows 1 and both products are counted.
        assertTrue(idleUntil { "1" in texts(product(services, "Service hour")) && selected.text.toString() == "2 products selected" })
        // A tap on a row opens the product's detail.
        product(services, "Service hour").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail sheet opens as the selection fragment's only child, and it is dismissed
        // before submitting.
        val sheet = screen.supportFragmentManager.fragments.single { it is ProductSelectionFragment }.childFragmentManager.fragments.single()
        assertTrue(texts(sheet.requireView()).toString(), "Service hour" in texts(sheet.requireView()))
        (sheet as ProductDetailFragment).dismiss()

        screen.findViewById<View>(R.id.submitButton).performClick()
        // Submitting asks for confirmation as well.
        confirm()
        // The add screen was built on its own, so its result code and data are handed to the
        // detail screen by hand; the job on the server is then polled for the products.
        shadowOf(detail).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val job = { TestSession.call(server, "api/jobs/job-1", token = token).getJSONObject("data").getJSONArray("products") }
        // The job is fetched again on each poll, and it must end with exactly the two product
        // uids, in any order.
        assertTrue(idleUntil { job().length() == 2 })
        assertEquals(setOf("prod-1", "prod-2"), (0 until 2).map { job().getJSONObject(it).getString("product_uid") }.toSet())
    }
}
