/*
 * Audio message with an attachment url and optional samples; its status code depends on the
 * sender.
 */
package co.miririo.view.chatview.message

import java.util.Date

data class AudioMessage(
    override val messageUid: String?,
    val message: String?,
    override val createdAt: Date,
    override val messageSender: MessageSender,
    val attachmentUrl: String,
    val audioSamples: ArrayList<Int>? = null
): Message() {
    override fun updateStatus(adapterSenderUid: String) {
        status = if (messageSender.senderUid == adapterSenderUid) 247 else 248
    }

    /**
     * Defaults to 247, the matching-sender value, until updateStatus runs.
     */
    override var status: Int = 247
}
