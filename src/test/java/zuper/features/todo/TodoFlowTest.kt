/*
 * Robolectric flow test of the to-do screens against a StubServer, signed in through TestSession
 * and with RxJava io work run on the calling thread. add opens the new to-do form from the
 * listing's button, fills it in and submits it. titles reads the title text of each row currently
 * laid out in a RecyclerView. The test submits an empty title to check that it is refused, then
 * adds three valid to-dos. It then deletes and ticks rows on the listing and on the completed
 * screen, waiting each time with TestSession.idleUntil for the rows to change.
 */
package zuper.features.todo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.todo.completedtodo.CompletedTodoActivity
import zuper.features.todo.newtodo.AddTodoActivity
import zuper.features.todo.todolisting.TodoListingActivity

/** The to-do screens as the dashboard's drawer opens them, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TodoFlowTest {

    /**
     * Started fresh before each test and stopped after it, so no to-dos carry over between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        // The requests run as they are made, so the tick has reached the server before the completed list is asked for.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        // The address is published before sign-in and before any screen is opened.
        System.setProperty("selronia.server", server.baseUrl())
        TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared after each test so no later test reads the address of a stopped server.
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    /** Opens the new to-do form from the listing's button, fills it in and taps save. */
    private fun add(listing: TodoListingActivity, title: String): AddTodoActivity {
        listing.findViewById<View>(Ids.fab).performClick()
        val form = TestSession.next(listing, AddTodoActivity::class.java)
        form.findViewById<EditText>(Ids.titleInput).setText(title)
        form.findViewById<EditText>(Ids.amountInput).setText("Before the weekend")
        // The form is returned whether or not it will close; with an empty title it stays open,
        // otherwise callers wait for it to finish.
        form.findViewById<View>(Ids.submit).performClick()
        return form
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(Ids.itemTitle).text.toString() }

    @Test
    fun todosAddedFromTheDrawerAreListedAndOneTickedShowsUnderCompleted() {
        val listing = TestSession.fromDrawer(R.id.menu_dashboard_todos, TodoListingActivity::class.java)
        val refused = add(listing, "")
        // An empty title puts the required-title error on its TextInputLayout and leaves the form
        // open.
        assertEquals(refused.getString(Strings.titleRequired), refused.findViewById<TextInputLayout>(Ids.titleLayout).error)
        assertFalse(refused.isFinishing)
        for (title in listOf("Order replacement filters", "Return the ladder", "Book the van")) {
            val form = add(listing, title)
            assertTrue(TestSession.idleUntil { form.isFinishing })
            // The finished form's result is handed to the listing before the next to-do is added.
            TestSession.returnResult(listing, form)
        }
        val list = listing.findViewById<RecyclerView>(Ids.recyclerView)
        assertTrue(TestSession.idleUntil { titles(list).containsAll(listOf("Order replacement filters", "Return the ladder")) })

        // A row ticked while another's delete is unanswered: the delete still removes only its own row.
        list.getChildAt(titles(list).indexOf("Book the van")).findViewById<View>(Ids.deleteTodo).performClick()
        // The tick is sent before idling, so the delete above is still unanswered when it happens.
        list.getChildAt(titles(list).indexOf("Return the ladder")).findViewById<View>(Ids.toggleCompleted).performClick()
        assertTrue(TestSession.idleUntil { "Book the van" !in titles(list) && titles(list).size == 3 })
        // indexOf is re-read before every click because rows change position once one is removed.
        list.getChildAt(titles(list).indexOf("Order replacement filters")).findViewById<View>(Ids.toggleCompleted).performClick()
        shadowOf(listing).clickMenuItem(Ids.action_completed_todos)
        val completed = TestSession.next(listing, CompletedTodoActivity::class.java)
        val done = completed.findViewById<RecyclerView>(Ids.recyclerView)
        // sorted() makes the check independent of the order the completed screen lists its rows
        // in.
        assertTrue(TestSession.idleUntil { titles(done).sorted() == listOf("Order replacement filters", "Return the ladder") })
        // Under completed, delete removes the ladder and the filters' tick is only taken off.
        done.getChildAt(titles(done).indexOf("Return the ladder")).findViewById<View>(Ids.deleteTodo).performClick()
        done.getChildAt(titles(done).indexOf("Order replacement filters")).findViewById<View>(Ids.toggleCompleted).performClick()
        // Only the filters remain: the ladder was deleted and the filters' row stays listed after
        // its tick was toggled.
        assertTrue(TestSession.idleUntil { titles(done) == listOf("Order replacement filters") })
    }
}
