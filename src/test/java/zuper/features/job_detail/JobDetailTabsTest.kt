/*
 * Drives the job detail's tabs (products, status, checklist, chat and notes) through real screens
 * under Robolectric. One StubServer and a ChatRelay are shared by the whole class. signIn gives
 * each test a token, the user id and an asset detail activity that hosts fragments and view
 * models. openJob and tab reach a tab the way a person does: through the listing, then a tab tap.
 * statusTab, pickStatus, confirm and takePhoto chain the steps of a status change: pick, remark,
 * confirm, checklist, photo. Each test ends by reading the job from the server through call.
 */
package zuper.features.job_detail

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.socket.client.IO
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray
import org.json.JSONObject
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.jobs.joblisting.adapter.JobListAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ChatRelay
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.asset.assetdetail.AssetDetailActivity
import zuper.features.job_checklist.CheckListActivity
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.job_detail.jobdetail.acceptance.JobChatFragment
import zuper.features.job_detail.jobdetail.acceptance.JobDetailCheckListFragment
import zuper.features.job_detail.jobdetail.acceptance.JobNotesFragment
import zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment
import zuper.features.job_detail.jobdetail.acceptance.JobStatusFragment
import zuper.features.job_detail.jobdetail.acceptance.ProductEditDialog
import zuper.features.job_detail.jobdetail.acceptance.ProductOptionsDialog
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.job_detail.mapping.ChecklistDialogFragment
import zuper.features.notes.newnote.NewNoteActivity
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.AppDateTimeUtils
import stubserver.TestSession.texts

/** The job detail's tabs, each hosted in a plain screen and injected through the app's own injectors, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobDetailTabsTest {

    companion object {
        private lateinit var server: StubServer
        /**
         * Chat socket relay attached to the server, started after it and stopped before it.
         */
        private lateinit var chat: ChatRelay

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.startOnFreePort()
            chat = ChatRelay.start(server)
            System.setProperty("selronia.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            // Stopped in the reverse of start order, so the relay never outlives the server it was
            // attached to.
            chat.stop()
            server.stop()
            System.clearProperty("selronia.server")
        }
    }

    private lateinit var token: String
    /**
     * An asset detail activity used only as a host. Fragments are added to its content view, view
     * models come from its factory, and activity results are delivered through its shadow.
     */
    private lateinit var host: AssetDetailActivity

    @Before
    fun signIn() {
        token = TestSession.signIn(server)
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app).setLoggedInUserId("user-1")
        host = Robolectric.buildActivity(AssetDetailActivity::class.java, AssetDetailActivity.createIntent(app, "asset-1")).setup().get()
    }

    /**
     * Reads the server's state as the signed-in user, bypassing whatever the app holds in memory.
     */
    private fun call(path: String): JSONObject = TestSession.call(server, path, token = token)

    private fun show(tab: Fragment): Fragment {
        // commitNow attaches the fragment synchronously, so its view exists once show returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun idleUntil(done: () -> Boolean) = TestSession.idleUntil(done)

    /**
     * Depth-first search in child order, checking the root first. Returns the first view of the
     * given type, or null if the tree has none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The detail of [jobUid] as a person opens it: the dashboard's jobs card, then the job's row in the listing. */
    private fun openJob(jobUid: String): JobDetailActivity {
        val listing = TestSession.jobListing()
        val rows = TestSession.jobRows(listing)
        val jobs = rows.adapter as JobListAdapter
        // Waits until the listing holds the job before tapping. Otherwise indexOfFirst would
        // return -1.
        assertTrue(idleUntil { jobs.items.any { it.jobUid == jobUid } })
        TestSession.tapRow(rows, jobs.items.indexOfFirst { it.jobUid == jobUid })
        val detail = TestSession.next(listing, JobDetailActivity::class.java)
        // More than four tabs means the detail has loaded the job and built its tab set. The elvis
        // operator counts a missing TabLayout as zero, so the wait keeps polling instead of
        // failing.
        assertTrue(idleUntil { detail.findViewById<TabLayout>(JobDetailIds.tabs)?.tabCount ?: 0 > 4 })
        return detail
    }

    /** The detail's tab at [position], selected as a tap on it does. */
    private inline fun <reified T : Fragment> tab(detail: JobDetailActivity, position: Int): T {
        // The reified T lets the fragment list be searched by the tab's class at run time.
        detail.findViewById<TabLayout>(JobDetailIds.tabs).getTabAt(position)!!.select()
        // Waits until a fragment of that class exists and has its view, because selecting a tab
        // does not create the page at once.
        assertTrue(idleUntil { detail.supportFragmentManager.fragments.any { it is T && it.view != null } })
        // If several fragments of that class are present, the first in the manager's list is
        // returned.
        return detail.supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun aPriceOfOnlyADecimalPointIsRefusedWhenEditingAProductAndTheLineKeepsItsPrice() {
        val products = tab<JobProductsFragment>(openJob("job-2"), 4)
        assertTrue(idleUntil { texts(products.requireView()).any { it.contains("Air filter") } })
        // Takes the view holder of the job's first product line.
        val row = TestSession.laidOut(TestSession.recyclerIn(products.requireView())!!).findViewHolderForAdapterPosition(0)!!.itemView
        // In this tab, the view with id removeButton opens the row's options dialog; the line is
        // not removed directly.
        row.findViewById<View>(JobDetailIds.removeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's options: edit.
        products.childFragmentManager.fragments.first { it is ProductOptionsDialog }.requireView().findViewById<View>(JobDetailIds.cardSecondary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = products.childFragmentManager.fragments.first { it is ProductEditDialog }
        // Only a decimal point as the price, with quantity 3; the confirm below must be refused.
        edit.requireView().findViewById<EditText>(JobDetailIds.first_input).setText(".")
        edit.requireView().findViewById<EditText>(JobDetailIds.second_input).setText("3")
        edit.requireView().findViewById<View>(JobDetailIds.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Refused: the dialog stays open and the job's line keeps its price and quantity.
        assertTrue(edit.isAdded)
        // Read from the server: the first line must keep its price of 25.0 and quantity of 2, so
        // no part of the refused edit was sent.
        val line = call("api/jobs/job-2").getJSONObject("data").getJSONArray("products").getJSONObject(0)
        // A delta of 0.0 demands an exact match.
        assertEquals(25.0, line.getDouble("price"), 0.0)
        assertEquals(2, line.getInt("quantity"))
    }

    @Test
    fun aRemarkPickedForOneStatusIsNotSentWithAnotherStatusPickedAfterIt() {
        val tab = statusTab("job-1")
        // The status before the attempt, compared again at the end to prove nothing changed.
        val status = call("api/jobs/job-1").getJSONObject("data").getJSONObject("current_job_status").getString("status_uid")
        val picker = tab.requireView().findViewById<AutoCompleteTextView>(JobDetailIds.primaryDropdown)
        val remarks = (picker.parent as View).findViewById<AutoCompleteTextView>(JobDetailIds.secondaryDropdown)
        // Finds the adapter position whose item equals the name and fires the item click listener
        // directly, as picking from the dropdown would. The ListView and View are throwaway
        // arguments. first() throws if no item has that name.
        fun choose(name: String) = picker.onItemClickListener.onItemClick(ListView(host), View(host),
            (0 until picker.adapter.count).first { picker.adapter.getItem(it) == name }, 0)
        // On hold with its second remark, then Cannot complete, whose remark is not picked.
        choose("On hold")
        // Picks the remark at position 1 of On hold's remarks.
        remarks.onItemClickListener.onItemClick(ListView(host), View(host), 1, 0)
        choose("Cannot complete")
        // Switching to another status must empty the remark field.
        assertEquals("", remarks.text.toString())
        (picker.parent as View).findViewById<View>(JobDetailIds.actionButton).performClick()
        confirm()
        // Refused for want of a remark of its own; the job keeps its status.
        assertEquals(host.getString(StringResIds.remarks_required), (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        assertEquals(status, call("api/jobs/job-1").getJSONObject("data").getJSONObject("current_job_status").getString("status_uid"))
    }

    @Test
    fun aProductPickedFromTheProductsTabIsAddedToTheJob() {
        val tab = show(JobProductsFragment.newInstance("job-1"))
        // Waits for the add button to become visible before tapping it.
        assertTrue(idleUntil { tab.requireView().findViewById<View>(JobDetailIds.fab).visibility == View.VISIBLE })
        tab.requireView().findViewById<View>(JobDetailIds.fab).performClick()
        // The product picker is not run. Its result is handed straight back to host with
        // receiveResult, matched to the intent that was started.
        val picker = shadowOf(host).nextStartedActivityForResult
        // One selected product, prod-2; the server's first line must carry that uid and a quantity
        // of 2.
        val picked = SelectedProduct(true, 45.0, "S-200", "Service hour", "prod-2", 45.0, null, null, 2, 10)
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("SELECTED_PRODUCTS", arrayListOf(picked)))

        // The job's line appears in the tab only after the picked product has been handled.
        assertTrue(idleUntil { texts(tab.requireView()).any { it.contains("Service hour") } })
        val line = call("api/jobs/job-1").getJSONObject("data").getJSONArray("products").getJSONObject(0)
        assertEquals("prod-2", line.getString("product_uid"))
        assertEquals(2, line.getInt("quantity"))
    }

    @Test
    fun theChecklistTabShowsTheAnswersOfTheJobsCompletedStatus() {
        // The view model supplies job-3's status history; the last entry is the completed status
        // whose checklist the dialog shows.
        val detail = ViewModelProvider(host, host.appViewModelFactory)[JobDetailViewModel::class.java]
        detail.loadJobDetails("job-3")
        assertTrue(idleUntil { detail.jobDetailResult.value?.status == Status2.SUCCESS })
        val completed = detail.jobDetailResult.value!!.data!!.jobDetail.statusHistory.last()
        // The status tab opens it as a dialog over itself.
        val tab = JobDetailCheckListFragment.newInstance(completed.checklist)
        // Shown as a dialog fragment under the tag "checklist", as the status tab does.
        tab.show(host.supportFragmentManager, "checklist")
        // Both the question and its stored answer must be rendered.
        assertTrue(idleUntil { texts(tab.requireView()).containsAll(listOf("Was the area left clean?", "Yes")) })
    }

    @Test
    fun aChatMessageSentIsRelayedAndShownDelivered() {
        // Another member of the job's chat, to see the relay hand the message on.
        val relayed = java.util.concurrent.LinkedBlockingQueue<JSONObject>()
        val other = IO.socket(server.baseUrl())
        other.on("new_message") { relayed.add(it[0] as JSONObject) }
        // Joins job-2's chat as soon as the socket connects, sending the test token with the job
        // uid.
        other.on("connect") { other.emit("join_chat", JSONObject().put("job_uid", "job-2").put("token", token)) }
        other.connect()
        val tab = tab<JobChatFragment>(openJob("job-2"), 3)
        // The job's earlier message comes from the server's history.
        assertTrue(idleUntil { texts(tab.requireView()).any { it.contains("Customer will be on site after 11.") } })
        find(tab.requireView(), EditText::class.java)!!.setText("On my way, 10 minutes out")
        // The send button is found by the chat view library's own id.
        tab.requireView().findViewById<View>(co.miririo.view.chatview.R.id.image_send).performClick()
        // A second one before the first is acknowledged.
        find(tab.requireView(), EditText::class.java)!!.setText("Gate code please")
        tab.requireView().findViewById<View>(co.miririo.view.chatview.R.id.image_send).performClick()

        // Each is shown, once, only when the relay answers its message_delivered.
        assertTrue(idleUntil { texts(tab.requireView()).any { it.contains("Gate code please") } })
        assertTrue(idleUntil { texts(tab.requireView()).any { it.contains("On my way, 10 minutes out") } })
        assertEquals(1, texts(tab.requireView()).count { it.contains("Gate code please") })
        // The server's history must contain the first message, so it was stored as well as
        // relayed.
        val history = call("api/messaging/message?job_uid=job-2").getJSONArray("data").toString()
        assertTrue(history, history.contains("On my way, 10 minutes out"))
        // Waits up to 10 s for the other client to receive a message. poll returns null on
        // timeout, which the !! operator turns into a failure.
        val message = relayed.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("On my way, 10 minutes out", message.getString("message"))
        // The relayed message carries the sender's profile; its first name comes from the
        // signed-in user.
        assertEquals("Sam", message.getJSONObject("sender").getString("first_name"))
        other.close()
    }

    @Test
    fun aPhotoSentAfterADocumentTooLargeToSendGoesWithoutThatDocumentsName() {
        val tab = tab<JobChatFragment>(openJob("job-2"), 3)
        assertTrue(idleUntil { texts(tab.requireView()).any { it.contains("Customer will be on site after 11.") } })
        // The document picker hands back a file over the company's size limit, which is refused.
        val big = File(File.createTempFile("docs", "").apply { delete(); mkdir() }, "site-survey.pdf")
        // setLength gives the file a size of 64 shl 20 = 67,108,864 bytes without writing its
        // contents.
        java.io.RandomAccessFile(big, "rw").use { it.setLength(64L shl 20) }
        // The result is delivered straight to the fragment with its document request code; no
        // picker activity is run.
        tab.onActivityResult(234, Activity.RESULT_OK, Intent().putStringArrayListExtra("SELECTED_DOCS", arrayListOf(big.path)))
        // Then the image editor hands back a photo.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The image editor's result carries only FILE_PATH, pointing at a three-byte file.
        tab.onActivityResult(911, Activity.RESULT_OK, Intent().putExtra("FILE_PATH", photo.path))

        // The messages of job-2 on the server whose attachement_url is present and not null.
        fun photos() = call("api/messaging/message?job_uid=job-2").getJSONArray("data").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.filter { !it.isNull("attachement_url") } }
        assertTrue(idleUntil { photos().isNotEmpty() })
        // None of the uploaded photos' messages may mention the refused document's name.
        assertTrue(photos().toString(), photos().none { it.optString("message").contains("site-survey") })
    }

    /** Picks a status in the status tab's picker and confirms it, with the remark typed in. */
    private fun pickStatus(tab: Fragment, name: String, remark: String) {
        val picker = tab.requireView().findViewById<AutoCompleteTextView>(JobDetailIds.primaryDropdown)
        // The adapter position of the status with that display name; first() throws if the status
        // is not offered.
        val index = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == name }
        picker.onItemClickListener.onItemClick(ListView(host), View(host), index, 0)
        val row = picker.parent as View
        // The remark goes into the text input in the same row as the picker.
        row.findViewById<EditText>(JobDetailIds.textInput).setText(remark)
        row.findViewById<View>(JobDetailIds.actionButton).performClick()
        // The action button raises a confirmation dialog, which confirm accepts.
        confirm()
    }

    /** The job's status tab, loaded for a user who has checked in and scrolled down to its status picker. */
    private fun statusTab(jobUid: String): JobStatusFragment {
        val tab = tab<JobStatusFragment>(openJob(jobUid), 1)
        // Sets the timesheet state directly on the tab's config manager instead of checking in
        // through the app.
        tab.configManager.timesheetStatus.currentStatus = "CHECK_IN"
        // The screen scrolls to the picker itself only when the statuses come before its scroll; else a person scrolls down.
        assertTrue(idleUntil {
            // Each poll scrolls far down, so the picker's row gets created even when the statuses
            // arrive after an earlier scroll. The wait ends once the picker has an adapter.
            TestSession.recyclerIn(tab.requireView())?.scrollBy(0, 10000)
            tab.view?.findViewById<AutoCompleteTextView>(JobDetailIds.primaryDropdown)?.adapter != null
        })
        return tab
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles the main looper. The cast
     * fails if the latest dialog is not an AlertDialog.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aStatusAskingForAChecklistIsRefusedWithoutItsRequiredAnswerAndReachesTheServerWithIt() {
        val tab = statusTab("job-1")
        pickStatus(tab, "Completed", "Filters replaced")
        // Completed opens its checklist as a dialog in the tab's child fragment manager under the
        // tag "checklist_fragment". The cast fails if that fragment is missing.
        val checklist = tab.childFragmentManager.findFragmentByTag("checklist_fragment") as ChecklistDialogFragment
        checklist.requireView().findViewById<View>(R.id.checklist_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The required answer is missing: the form stays open and the job keeps its status.
        assertTrue(checklist.isAdded)
        // job-1 is still at its starting status st-new, so nothing was sent.
        assertEquals("st-new", call("api/jobs/job-1").getJSONObject("data").getJSONObject("current_job_status").getString("status_uid"))

        find(checklist.requireView(), EditText::class.java)!!.setText("Yes, swept")
        // The form keeps an answer once typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Its photo is taken as the checklist screen takes one: the camera, then the image editor, then the upload.
        takePhoto(tab.requireActivity(), checklist.requireView())
        // Submitted again now that the typed answer and the uploaded photo are both in the form.
        checklist.requireView().findViewById<View>(R.id.checklist_submit).performClick()
        // Polls the server until job-1 reaches st-done.
        assertTrue(idleUntil {
            call("api/jobs/job-1").getJSONObject("data").getJSONObject("current_job_status").getString("status_uid") == "st-done"
        })
        // The newest job_status entry is the last element of the array.
        val entry = call("api/jobs/job-1").getJSONObject("data").getJSONArray("job_status").let { it.getJSONObject(it.length() - 1) }
        assertEquals("Filters replaced", entry.getString("remarks_free_text"))
        assertEquals("Yes, swept", entry.getJSONArray("checklist").getJSONObject(0).getString("answer"))
        // The second checklist answer is the photo, stored as a URL under the server's /files/
        // path.
        val uploaded = entry.getJSONArray("checklist").getJSONObject(1).getString("answer")
        assertTrue(uploaded, uploaded.startsWith(server.baseUrl().trimEnd('/') + "/files/"))
    }

    /** Taps the form's photo button, and hands back the camera's picture and then the image editor's. */
    private fun takePhoto(screen: Activity, form: View) {
        // Grants both permissions the photo flow may check, so no permission prompt is raised.
        shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers an activity for the capture intent so it resolves. No such activity runs; its
        // result is handed back by hand below.
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        // FileProvider keeps the storage roots it first saw in a static cache, which an earlier test's storage may fill.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        form.findViewById<View>(R.id.button_pick_image).performClick()
        // The first result is the camera's, with an empty intent. The second is the image
        // editor's, with FILE_PATH pointing at a three-byte file.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("FILE_PATH", photo.path))
    }

    @Test
    fun aChecklistDraftSavedOnLeavingIsOfferedAgainAndItsSubmittedAnswersReachTheServer() {
        val tab = statusTab("job-2")
        // This status asks for its checklist on a screen of its own.
        pickStatus(tab, "Inspected", "")
        // Robolectric only records the started intent, so the checklist screen is built from it
        // here.
        val first = Robolectric.buildActivity(CheckListActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        assertTrue(idleUntil { find(first.window.decorView, EditText::class.java) != null })
        // Each row shows its question.
        assertTrue(texts(first.window.decorView).toString(), texts(first.window.decorView).any { "Filters replaced?" in it })
        find(first.window.decorView, EditText::class.java)!!.setText("Yes, all four")
        // Advances looper time by one second so the answer is kept before the screen is cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        first.findViewById<View>(R.id.button_cancel).performClick()
        confirm()
        // Cancelling and confirming must finish the first checklist screen.
        assertTrue(idleUntil { first.isFinishing })

        // Asked again, the status opens the screen again, which offers the draft.
        tab.requireView().findViewById<View>(JobDetailIds.actionButton).performClick()
        // Accepts the confirmation dialog raised by asking for the same status again.
        confirm()
        val opened = shadowOf(tab.requireActivity()).nextStartedActivityForResult
        val second = Robolectric.buildActivity(CheckListActivity::class.java, opened.intent).setup().get()
        // Waits until the draft offer dialog is showing and its positive button exists before
        // accepting it.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE) != null })
        confirm()
        // Accepting the draft must put the earlier answer back into the field.
        assertTrue(idleUntil { find(second.window.decorView, EditText::class.java)?.text?.toString() == "Yes, all four" })
        // A photo goes with it, uploaded when the answers are sent.
        takePhoto(second, second.window.decorView)
        second.findViewById<View>(R.id.button_ok).performClick()
        confirm()
        assertTrue(idleUntil { second.isFinishing })
        // The checklist screen's result is passed back to the tab by hand; this is the step after
        // which the status is sent with its answers.
        shadowOf(tab.requireActivity()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(second).resultIntent)

        assertTrue(idleUntil {
            call("api/jobs/job-2").getJSONObject("data").getJSONObject("current_job_status").getString("status_uid") == "st-inspected"
        })
        val entry = call("api/jobs/job-2").getJSONObject("data").getJSONArray("job_status").let { it.getJSONObject(it.length() - 1) }
        // The stored entry keeps each question with its answer, not only the answer.
        assertEquals("Filters replaced?", entry.getJSONArray("checklist").getJSONObject(0).getString("question"))
        assertEquals("Yes, all four", entry.getJSONArray("checklist").getJSONObject(0).getString("answer"))
        assertTrue(entry.getJSONArray("checklist").getJSONObject(1).getString("answer").startsWith(server.baseUrl().trimEnd('/') + "/files/"))
    }

    @Test
    fun aFollowUpOnTheSameJobOpensTheRescheduleDialogWhoseChoiceMovesTheJobAtTheServer() {
        // Revisit needed, with no remark, opens the reschedule dialog in the detail activity under
        // a fixed tag.
        val detail = statusTab("job-2").also { pickStatus(it, "Revisit needed", "") }.requireActivity()
        assertTrue(idleUntil { detail.supportFragmentManager.findFragmentByTag("TAG_EDIT_JOB_SCHEDULE_FRAGMENT")?.view != null })
        val view = detail.supportFragmentManager.findFragmentByTag("TAG_EDIT_JOB_SCHEDULE_FRAGMENT")!!.requireView()
        // Day chips are tagged with dates in the app's own selected-date pattern, so that pattern
        // is used to find them.
        val days = SimpleDateFormat(AppDateTimeUtils.getSelectedDatePattern(), Locale.getDefault())
        // Built from the device clock, so "tomorrow" is relative to the moment the test runs.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        // Tomorrow from the first time offered (09:00) to the next day's.
        pick(view.findViewById(JobDetailIds.start_picker), days.format(tomorrow.time))
        val dayAfter = (tomorrow.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        pick(view.findViewById(JobDetailIds.end_picker), days.format(dayAfter.time))
        view.findViewById<View>(JobDetailIds.buttonReschedule).performClick()

        val local = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Server times are parsed as UTC and formatted in the default time zone, so the picked
        // 09:00 chip compares as local time. For a day D, the start must read "D 09:00".
        fun scheduled(field: String) = local.format(AppDateTimeUtils.parseToUtcDate(call("api/jobs/job-2").getJSONObject("data").getString(field)))
        assertTrue(idleUntil { scheduled("scheduled_start_time") == day.format(tomorrow.time) + " 09:00" })
        assertEquals(day.format(dayAfter.time) + " 09:00", scheduled("scheduled_end_time"))
    }

    /** Picks [day] and then its first time on a reschedule picker, as a tap on each chip does. */
    private fun pick(picker: ViewGroup, day: String) {
        // Chips are found by tag: first the day string, then the literal "09:00 AM". A missing tag
        // makes findViewWithTag return null, and the click then throws.
        picker.findViewWithTag<View>(day).performClick()
        picker.findViewWithTag<View>("09:00 AM").performClick()
    }

    @Test
    fun aDocumentNoteIsListedOnTheNotesTabAndANoteAddedThereReachesTheServer() {
        // Adds a DOCUMENT note with one attachment through the API before the screen opens, so the
        // notes tab must list it on first load.
        TestSession.call(server, "api/jobs/job-1/note", JSONObject().put("note", JSONObject().put("note", "Signed work order")
            .put("note_type", "DOCUMENT").put("attachments", JSONArray().put(JSONObject().put("attachment", "files/work-order.pdf")))), token)
        // The way in: the dashboard's jobs card, the job's row in the listing, then the notes tab.
        val dashboard = TestSession.openDashboard()
        dashboard.findViewById<View>(zuper.features.home.HomeIds.JOBS_CARD).performClick()
        val listing = TestSession.next(dashboard, JobListingActivity::class.java)
        // The listing's rows are found inside the view of its first fragment.
        val rows = TestSession.recyclerIn(listing.supportFragmentManager.fragments[0].requireView())!!
        val jobs = rows.adapter as JobListAdapter
        assertTrue(idleUntil { jobs.items.any { it.jobUid == "job-1" } })
        // Taps the row's item view directly; the !! operator fails if that row's view holder has
        // not been laid out.
        rows.findViewHolderForAdapterPosition(jobs.items.indexOfFirst { it.jobUid == "job-1" })!!.itemView.performClick()
        val detail = TestSession.next(listing, JobDetailActivity::class.java)
        // Three tabs are enough here, since the notes tab sits at index 2.
        assertTrue(idleUntil { detail.findViewById<TabLayout>(JobDetailIds.tabs)?.tabCount ?: 0 > 2 })
        detail.findViewById<TabLayout>(JobDetailIds.tabs).getTabAt(2)!!.select()
        assertTrue(idleUntil { detail.supportFragmentManager.fragments.any { it is JobNotesFragment && it.view != null } })
        val notes = detail.supportFragmentManager.fragments.first { it is JobNotesFragment }
        assertTrue(idleUntil { texts(notes.requireView()).contains("Signed work order") })
        notes.requireView().findViewById<View>(JobDetailIds.fab).performClick()
        // The note screen is only recorded as started; it is built below from the captured intent.
        val opened = shadowOf(detail).nextStartedActivityForResult
        assertEquals(NewNoteActivity::class.java.name, opened.intent.component!!.className)

        val note = Robolectric.buildActivity(NewNoteActivity::class.java, opened.intent).setup().get()
        note.findViewById<EditText>(R.id.content_input).setText("Side gate code is 7302")
        // Saves through the menu item, as a tap on the toolbar's save action would.
        note.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        // Polls job-1's notes on the server until the new text appears.
        assertTrue(idleUntil { call("api/jobs/job-1/note").toString().contains("Side gate code is 7302") })
    }
}
