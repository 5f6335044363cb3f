/*
 * Converts a JobMessage into the chat view's message model. resolveMessageType picks a lowercase
 * type string. It falls back to the attachment's mime category when the type is missing or plain
 * text. toChatMessage then switches on that string to build the matching audio, video, image,
 * document or text message, with a MessageSender built from the message's sender.
 */
package zuper.features.job_detail.jobdetail.messages

import android.text.TextUtils
import co.miririo.view.chatview.message.AudioMessage
import co.miririo.view.chatview.message.DocumentMessage
import co.miririo.view.chatview.message.ImageMessage
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.MessageSender
import co.miririo.view.chatview.message.TextMessage
import co.miririo.view.chatview.message.VideoMessage
import zuper.libraries.data.activity.JobMessage
import zuper.libraries.utils.FileUtils

// Messages without a type or with a text type take the type of their attachment, if they have one
fun resolveMessageType(jobMessage: JobMessage): String {
    with(jobMessage) {
        return when {
            // Example: type "Text" with an attachment whose mime, as FileUtils.getMimeType reports
            // it, contains "image" yields "IMAGE", lowercased to "image"; a null type with an
            // empty attachmentUrl gives "text".
            messageType == null || messageType!!.lowercase() == "text" -> {
                if (!TextUtils.isEmpty(attachmentUrl))
                    mimeToAttachmentType(attachmentUrl).lowercase()
                else messageType?.lowercase() ?: "text"
            }
            else -> messageType?.lowercase() ?: "text"
        }
    }
}

// Maps an attachment to a message type by its mime type
fun mimeToAttachmentType(mimeType: String?): String {
    val mime = FileUtils.getMimeType(mimeType)

    // Checks run in this order as substring matches; application and text mimes both become
    // DOCUMENT, and a null or unmatched mime gives TEXT. Results are uppercase, so
    // resolveMessageType lowercases them.
    return when {
        mime?.contains("image") == true -> "IMAGE"
        mime?.contains("video") == true -> "VIDEO"
        mime?.contains("audio") == true -> "AUDIO"
        mime?.contains("application") == true -> "DOCUMENT"
        mime?.contains("text") == true -> "DOCUMENT"
        else -> "TEXT"
    }
}

fun JobMessage.toChatMessage(): Message {
    // A null profile picture becomes an empty string for MessageSender.
    val sender: MessageSender = this.sender.run {
        MessageSender(
            senderUid = userUid,
            senderName = fullName,
            profilePicture = profilePicture ?: ""
        )
    }
    // Branches match lowercase names only; any other type string becomes a TextMessage, and its
    // attachmentUrl is not passed on.
    return when (resolveMessageType(this)) {
        "audio" -> AudioMessage(
            messageUid = messageUid,
            message = message,
            createdAt = createdAt,
            messageSender = sender,
            attachmentUrl = attachmentUrl
        )
        "video" -> VideoMessage(
            messageUid = messageUid,
            message = message,
            createdAt = createdAt,
            messageSender = sender,
            attachmentUrl = attachmentUrl
        )
        "image" -> ImageMessage(
            messageUid = messageUid,
            message = message,
            createdAt = createdAt,
            messageSender = sender,
            attachmentUrl = attachmentUrl
        )
        "document" -> DocumentMessage(
            messageUid = messageUid,
            message = message,
            createdAt = createdAt,
            messageSender = sender,
            attachmentUrl = attachmentUrl
        )
        else -> TextMessage(
            messageUid = messageUid,
            message = message,
            createdAt = createdAt,
            messageSender = sender
        )
    }
}
