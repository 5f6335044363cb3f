/*
 * Binds a sent document message: bindWithoutSender sets the time and date divider, then the name
 * and type labels are filled, and a tap on the document icon reports the URL and the message to
 * the chat listener.
 */
package co.miririo.view.chatview.holder

import co.miririo.view.chatview.databinding.ItemSentDocBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.DocumentMessage
import co.miririo.view.chatview.message.Message

class SentDocumentMessageViewHolder(
    private val binding: ItemSentDocBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    imageLoader: ImageLoader,
) : MessageViewHolder<ItemSentDocBinding>(binding, messages, chatCallback) {

    fun bindMessage(messageItem: DocumentMessage, position: Int) {
        super.bindWithoutSender(
            binding.textMessageTime,
            binding.textDateDivider,
            messageItem,
            position
        )
        // A null or blank message text falls back to the literal label "Document", as for an
        // attachment sent without a caption.
        binding.textDocumentName.text = if (messageItem.message.isNullOrBlank()) "Document" else messageItem.message
        binding.textDocumentType.text = getFileTypeLabel(messageItem.attachmentUrl)
        binding.imageDocument.setOnClickListener {
            chatCallback.onDocumentClicked(messageItem.attachmentUrl, messageItem)
        }
    }
}
