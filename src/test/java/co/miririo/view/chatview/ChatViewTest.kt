/*
 * Robolectric tests for a chat view driven by a MessageAdapter. A stub ChatEventListener records
 * sent text and returns fixed strings, and an ImageLoader that does nothing lets image rows bind
 * without loading anything. The first test shows two messages of each of five kinds, one from the
 * adapter's own user id and one from another sender. It checks view types, row texts and the send
 * button around sending typed text. The second test grants the audio permission, holds and
 * releases the mic, and checks that sending hands the recorded file to the listener.
 */
package co.miririo.view.chatview

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.miririo.view.chatview.adapter.MessageAdapter
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.AudioMessage
import co.miririo.view.chatview.message.DocumentMessage
import co.miririo.view.chatview.message.ImageMessage
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.MessageSender
import co.miririo.view.chatview.message.TextMessage
import co.miririo.view.chatview.message.VideoMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatViewTest {

    /**
     * Each text passed to onSendMessage, in call order.
     */
    private val sent = mutableListOf<String>()

    private val listener = object : ChatEventListener {
        override fun getRecordingDirectory(): String = "me"
        override fun onRichContentSelected(attachmentUrl: String) {}
        override fun onMessageClicked(url: String?, message: Message) {}
        override fun onDocumentClicked(url: String?, message: Message) {}
        override fun onAttachmentClicked(url: String?, imageView: ImageView?, message: Message) {}
        override fun onMediaPicked(uri: Uri) {}
        override fun onAudioRecorded(path: File?, samples: ArrayList<Int>?) {}
        override fun onLoadMore() {}
        override fun onAddAttachment() {}
        override fun onRecordAudioRequested() {}
        override fun onReconnect() {}
        override fun onSendMessage(message: String) {
            sent.add(message)
        }
        override fun onDeleteMessage(uid: String) {}
        override fun onPositionChanged(index: Int) {}
        // Fixed time and date strings keep row binding independent of the clock and the locale.
        override fun formatTime(date: Date): String = "10:00"
        override fun formatDate(date: Date): String = "Today"
    }

    private val images = object : ImageLoader {
        override fun loadImage(imageView: ImageView?, url: String?) {}
        override fun loadThumbnail(imageView: ImageView?, url: String?) {}
        override fun clearImage(imageView: ImageView?) {}
        override fun loadAvatar(imageView: ImageView?, url: String?) {}
        override fun loadPlaceholder(progressBar: ImageView?, url: String?) {}
    }

    @Test
    fun showsEachMessageKindInAndOutAndSendsTypedText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chat = ChatView(activity, null)
        activity.setContentView(chat)
        // The first argument is the same id as the sender me below. The row texts mark me's
        // messages as out and the other sender's as in.
        val adapter = MessageAdapter("me", listener, images)
        chat.setAdapter(adapter)

        val me = MessageSender("me", "Me", "")
        val other = MessageSender("ann", "Ann", "")
        val at = Date()
        adapter.prependMessages(
            listOf(
                TextMessage("1", "hello out", at, me), TextMessage("2", "hello in", at, other),
                ImageMessage("3", null, at, me, "a.png"), ImageMessage("4", null, at, other, "b.png"),
                VideoMessage("5", null, at, me, "c.mp4"), VideoMessage("6", null, at, other, "d.mp4"),
                AudioMessage("7", null, at, me, "e.m4a"), AudioMessage("8", null, at, other, "f.m4a"),
                DocumentMessage("9", "report", at, me, "g.pdf"), DocumentMessage("10", null, at, other, "h.doc"),
            )
        )
        // Runs the adapter's posted updates before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val list = chat.findViewById<RecyclerView>(R.id.recycler_messages)
        // The list is 20000 px tall, so all ten rows are laid out at once and each position has a
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 20000)

        // Each kind and direction gets its own view type. The result is ten consecutive values in
        // list order, so prepending keeps the given order.
        assertEquals((241..250).toList(), (0 until 10).map { adapter.getItemViewType(it) })
        // The !! fails the test when a row was not laid out.
        val rowText = { position: Int, id: Int ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
        }
        assertEquals("hello out", rowText(0, R.id.text_message))
        assertEquals("hello in", rowText(1, R.id.text_message))
        assertEquals("Ann", rowText(1, R.id.text_user_name))
        assertEquals("report", rowText(8, R.id.text_document_name))
        // The type label is expected to be the extension of g.pdf, in upper case.
        assertEquals("PDF", rowText(8, R.id.text_document_type))
        // A document with a null name shows the fallback label.
        assertEquals("Document", rowText(9, R.id.text_document_name))

        val input = chat.findViewById<TextView>(R.id.edit_message)
        val send = chat.findViewById<View>(R.id.image_send)
        // Send stays disabled while the input is empty, and it is disabled again once sending
        // clears the input.
        assertFalse(send.isEnabled)
        input.text = "on my way"
        send.performClick()
        assertEquals(listOf("on my way"), sent)
        assertEquals("", input.text.toString())
        assertFalse(send.isEnabled)
    }

    @Test
    fun holdingTheMicWithTheAudioPermissionRecordsAndSendsTheClip() {
        // From Android 13 the storage permissions are never granted; the audio one is what the user can give.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chat = ChatView(activity, null)
        activity.setContentView(chat)
        // Its path is returned as the recording directory, and the test expects this same file
        // back from onAudioRecorded.
        val clip = File.createTempFile("clip", ".m4a")
        val recorded = mutableListOf<File?>()
        // Kotlin delegation: every method not overridden here goes to the shared stub.
        chat.setAdapter(MessageAdapter("me", object : ChatEventListener by listener {
            override fun getRecordingDirectory(): String = clip.path
            override fun onAudioRecorded(path: File?, samples: ArrayList<Int>?) {
                recorded.add(path)
            }
        }, images))

        val mic = chat.findViewById<View>(R.id.image_mic)
        // A down at event time 0 and an up at 2000 ms make a two-second hold. The waveform is
        // expected to show as soon as the hold starts.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.waveform_seek_bar).visibility)
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val send = chat.findViewById<View>(R.id.image_send)
        // A recorded clip enables send with no text typed.
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(listOf(clip), recorded)
        clip.delete()
    }
}
