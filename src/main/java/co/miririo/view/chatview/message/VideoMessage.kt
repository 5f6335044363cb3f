/*
 * Video message with an attachment url; status becomes 245 when the sender uid equals the
 * adapter's, 246 otherwise, defaulting to 245.
 */
package co.miririo.view.chatview.message

import java.util.Date

data class VideoMessage(
    override val messageUid: String?,
    val message: String?,
    override val createdAt: Date,
    override val messageSender: MessageSender,
    val attachmentUrl: String
): Message() {
    override fun updateStatus(adapterSenderUid: String) {
        status = if (messageSender.senderUid == adapterSenderUid) 245 else 246
    }

    override var status: Int = 245
}
