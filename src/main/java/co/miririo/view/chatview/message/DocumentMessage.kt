/*
 * Document message with an attachment url; updateStatus sets status to 249 when the sender uid
 * matches the adapter's, else 250.
 */
package co.miririo.view.chatview.message

import java.util.Date

data class DocumentMessage(
    override val messageUid: String?,
    val message: String?,
    override val createdAt: Date,
    override val messageSender: MessageSender,
    val attachmentUrl: String
) : Message() {
    override fun updateStatus(adapterSenderUid: String) {
        status = if (messageSender.senderUid == adapterSenderUid) 249 else 250
    }

    override var status: Int = 249
}
