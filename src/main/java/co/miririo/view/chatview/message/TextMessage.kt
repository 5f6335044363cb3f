/*
 * Plain text message without attachment; updateStatus picks 241 for a matching sender uid, 242
 * otherwise, default 241.
 */
package co.miririo.view.chatview.message

import java.util.Date

data class TextMessage(
    override val messageUid: String?,
    val message: String?,
    override val createdAt: Date,
    override val messageSender: MessageSender
) : Message() {
    override fun updateStatus(adapterSenderUid: String) {
        status = if (messageSender.senderUid == adapterSenderUid) 241 else 242
    }

    override var status: Int = 241
}
