/*
 * Sender identity: uid compared by updateStatus, display name and picture.
 */
package co.miririo.view.chatview.message

data class MessageSender(
    val senderUid: String,
    val senderName: String,
    val profilePicture: String
)
