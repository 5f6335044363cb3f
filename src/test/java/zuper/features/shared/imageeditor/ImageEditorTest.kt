/*
 * Opens ImageEditorActivity under Robolectric on a small JPEG written to the app's files
 * directory. Each test waits for the editor's progress view to be hidden, treats that as the sign
 * that loading is done, and then drives the editor's controls. The first test saves and checks
 * that the result intent's FILE_PATH names a new, non-empty file. The second adds a text overlay,
 * draws and discards a stroke, then rotates, and checks that the text no longer sits on the editor
 * as a separate TextView.
 */
package zuper.features.shared.imageeditor

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import zuper.features.shared.SharedViewIds

/** The image editor, injected through the app's wiring, opens a picture file and hands back the saved copy. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorTest {

    @Test
    fun savingHandsBackTheSavedPath() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity opens, so the save step runs with write permission in place.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picture = File(app.filesDir, "site.jpg")
        picture.outputStream().use {
            // A 40x30 red bitmap compressed at quality 90 gives a real, decodable file for the
            // editor to load.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = Robolectric.buildActivity(ImageEditorActivity::class.java,
            ImageEditorActivity.createIntent(app, picture.path, false)).setup().get()
        val progress = activity.findViewById<View>(SharedViewIds.progress)
        // Polls up to 250 times with 20 ms sleeps, about five seconds, because loading may finish
        // after setup returns.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (progress.visibility == View.GONE) break
            Thread.sleep(20)
        }
        // Fails here if loading never finished, so later steps never act on a half-ready editor.
        assertEquals(View.GONE, progress.visibility)

        shadowOf(activity).clickMenuItem(SharedViewIds.actionSave)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = shadowOf(activity).resultIntent.getStringExtra("FILE_PATH")!!
        // The saved copy has a different path, so the source picture is not what comes back.
        assertNotEquals(picture.path, saved)
        assertTrue(File(saved).length() > 0)
    }

    @Test
    fun aTextAddedBeforeARotationIsNotLeftOnTopOfTheRotatedPicture() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.filesDir, "gate.jpg")
        picture.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = Robolectric.buildActivity(ImageEditorActivity::class.java,
            ImageEditorActivity.createIntent(app, picture.path, false)).setup().get()
        val progress = activity.findViewById<View>(SharedViewIds.progress)
        // The same wait as in the first test, kept as a function because the rotation shows
        // progress again.
        fun settle() {
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (progress.visibility == View.GONE) break
                Thread.sleep(20)
            }
        }
        settle()
        activity.findViewById<View>(SharedViewIds.layoutAddText).performClick()
        activity.findViewById<EditText>(SharedViewIds.textInput).setText("Gate 4")
        activity.findViewById<View>(SharedViewIds.doneAddedText).performClick()
        val editor = activity.findViewById<ViewGroup>(SharedViewIds.photoEditor)
        // Counts the editor's direct children that are TextViews showing Gate 4, which are the
        // live text overlays.
        fun overlays() = (0 until editor.childCount).map { editor.getChildAt(it) }
            .count { it is TextView && it.text.toString() == "Gate 4" }
        assertEquals(1, overlays())
        // A stroke drawn and the draw panel closed without finishing: the stroke goes, the text stays.
        activity.findViewById<View>(SharedViewIds.layoutDraw).performClick()
        activity.findViewById<View>(SharedViewIds.layoutBrush).performClick()
        // Child 1 of the editor is taken as the brush drawing view, so this depends on the
        // editor's child order.
        val brush = editor.getChildAt(1)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Each event's x is offset by its action code: DOWN at 10, MOVE at 12, UP at 11, so
            // the stroke has some length.
            brush.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 10f + action, 10f, 0))
        }
        activity.findViewById<View>(SharedViewIds.layoutCloseDraw).performClick()
        assertEquals(1, overlays())

        // The rotation runs through the same progress display as the load, so the wait is repeated
        // before checking.
        activity.findViewById<View>(SharedViewIds.layoutRotate).performClick()
        settle()

        // The rotated picture holds the text now; an overlay left on top would show it twice.
        assertEquals(View.GONE, progress.visibility)
        assertEquals(0, overlays())
    }
}
