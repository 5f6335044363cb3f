package co.miririo.view.chatview.message

import java.util.Date

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class Message {
    abstract val createdAt: Date
    abstract val messageSender: MessageSender

    /** Display type, set by [updateStatus] depending on whether [messageSender] matches the given sender uid. */
    abstract val status: Int
    abstract val messageUid: String?
    abstract fun updateStatus(adapterSenderUid: String)
}
