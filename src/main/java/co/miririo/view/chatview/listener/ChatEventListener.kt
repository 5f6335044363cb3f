package co.miririo.view.chatview.listener

import android.net.Uri
import android.widget.ImageView
import co.miririo.view.chatview.message.Message
import java.io.File
import java.util.Date

/**
 * Callbacks from the chat view to its host. The url, file and view arguments are nullable, so
 * handlers must accept a missing value.
 */
interface ChatEventListener {

    fun getRecordingDirectory(): String

    fun onRichContentSelected(attachmentUrl: String)
    fun onMessageClicked(url: String?, message: Message)
    fun onDocumentClicked(url: String?, message: Message)
    fun onAttachmentClicked(url: String?, imageView: ImageView?, message: Message)
    fun onMediaPicked(uri: Uri)
    fun onAudioRecorded(path: File?, samples: ArrayList<Int>?)
    fun onLoadMore()
    fun onAddAttachment()
    fun onRecordAudioRequested()
    fun onReconnect()
    fun onSendMessage(message: String)
    fun onDeleteMessage(uid: String) {}
    fun onPositionChanged(index: Int)
    fun formatTime(date: Date): String?
    fun formatDate(date: Date): String?
}
