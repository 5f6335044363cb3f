/*
 * Robolectric tests for a view that swaps its content for loading, empty and error states, and for
 * a loading dialog. The first test moves one DefaultStatesView through LOADING, EMPTY, ERROR and
 * SUCCESS, with a TextView as content. It checks the state texts and that only the error state
 * passes a container click to the retry listener. The second test checks the dialog's texts and
 * that stopping the activity closes it.
 */
package co.miririo.android.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.miririo.dialogs.DialogViewIds
import co.miririo.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DefaultStatesViewTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun showsLoadingEmptyAndErrorWithRetry() {
        val states = DefaultStatesView(activity, null)
        val content = TextView(activity)
        states.addView(content)
        var retries = 0
        states.setRetryListener(object : DefaultStatesView.RetryClickListener {
            override fun onRetry() {
                retries++
            }
        })

        states.setState(DefaultStatesView.State.LOADING)
        assertEquals(View.GONE, content.visibility)
        assertEquals("Loading…", states.findViewById<TextView>(R.id.loadingText).text.toString())

        states.setState(DefaultStatesView.State.EMPTY)
        assertEquals("No data found!", states.findViewById<TextView>(R.id.stateText).text.toString())
        // performClick returns false when no click listener is set, so the empty state offers no
        // retry.
        assertFalse(states.findViewById<View>(R.id.stateContainer).performClick())
        assertEquals(0, retries)

        states.setState(DefaultStatesView.State.ERROR)
        assertTrue(states.findViewById<TextView>(R.id.stateText).text.startsWith("Something went wrong"))
        states.findViewById<View>(R.id.stateContainer).performClick()
        assertEquals(1, retries)

        states.setState(DefaultStatesView.State.SUCCESS)
        assertEquals(View.VISIBLE, content.visibility)
        // Only the test's own content is left as a child, so the views added for the other states
        // are removed again on SUCCESS.
        assertEquals(1, states.childCount)
    }

    @Test
    fun loadingDialogShowsTitleAndProgressAndClosesOnStop() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialog = LoadingDialog.Builder(controller.get())
            .setTitle("Uploading")
            .setIndeterminate(false, 100)
            .build()
        dialog.show()
        dialog.setProgress(25)
        val window = ShadowDialog.getLatestDialog()
        assertEquals("Uploading", window.findViewById<TextView>(DialogViewIds.titleId).text.toString())
        // No content text was set, so that view is gone.
        assertEquals(View.GONE, window.findViewById<TextView>(DialogViewIds.contentId).visibility)
        assertEquals("25%", window.findViewById<TextView>(DialogViewIds.percentId).text.toString())
        assertTrue(dialog.isShowing())

        // No dismiss is called: stopping the activity is expected to close the dialog on its own.
        controller.pause().stop()
        assertFalse(dialog.isShowing())
    }
}
