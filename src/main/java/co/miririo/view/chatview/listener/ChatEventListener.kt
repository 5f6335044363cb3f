package co.miririo.view.chatview.listener

import android.net.Uri
import android.widget.ImageView
import co.miririo.view.chatview.message.Message
import java.io.File
import java.util.Date

/**
 * Callbacks from the chat view to its host. Message, view and uri arguments are nullable, so
 * handlers must accept a missing value.
 */
interface ChatEventListener {

    val currentUserUid: String

    fun onUidSelected(uid: String)
    fun onMessageClicked(uid: String, message: Message?)
    fun onMessageOptions(uid: String, message: Message?)
    fun onAttachmentClicked(uid: String, imageView: ImageView?, message: Message?)
    fun onMediaPicked(uri: Uri?)
    fun onAudioRecorded(path: File, samples: ArrayList<Int>?)
    fun onLoadMore()
    fun onRetry()
    fun onReconnect()
    fun onSendMessage(message: String)
    fun onDeleteMessage(uid: String)
    fun onPositionChanged(index: Int)
    fun formatTime(date: Date): String?
    fun formatDate(date: Date): String?
}
