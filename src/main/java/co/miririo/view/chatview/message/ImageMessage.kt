/*
 * Image message with an attachment url; status is 243 for a sender matching the adapter uid, 244
 * otherwise, and starts at 243.
 */
package co.miririo.view.chatview.message

import java.util.Date

data class ImageMessage(
    override val messageUid: String?,
    val message: String?,
    override val createdAt: Date,
    override val messageSender: MessageSender,
    val attachmentUrl: String
): Message() {
    override fun updateStatus(adapterSenderUid: String) {
        status = if (messageSender.senderUid == adapterSenderUid) 243 else 244
    }

    override var status: Int = 243
}
