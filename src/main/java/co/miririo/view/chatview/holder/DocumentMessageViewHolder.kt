/*
 * Binds a received document row: the sender and time views through the base class, then a name, a
 * type label and a tap on the container that passes the URL and the message to the callback.
 */
package co.miririo.view.chatview.holder

import co.miririo.view.chatview.databinding.ItemReceivedDocBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.DocumentMessage
import co.miririo.view.chatview.message.Message

class DocumentMessageViewHolder(
    private val binding: ItemReceivedDocBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemReceivedDocBinding>(binding, messages, chatCallback) {


    fun bind(messageItem: DocumentMessage, position: Int) {
        bindWithSender(
            binding.textMessageTime,
            binding.textDateDivider,
            binding.textUserName,
            binding.imageUser,
            messageItem,
            position
        )
        imageLoader.loadImage(binding.imageUser, messageItem.messageSender.profilePicture)
        binding.textUserName.text = messageItem.messageSender.senderName

        // When the message text is null or blank, the name falls back to "Document".
        binding.textDocumentName.text =
            if (!messageItem.message.isNullOrBlank()) messageItem.message else "Document"
        // For example, "docs/notes.txt?x=1" shows "TXT", and a file name with no dot shows "DOC".
        binding.textDocumentType.text = getFileTypeLabel(messageItem.attachmentUrl)

        binding.documentContainer.setOnClickListener {
            chatCallback.onDocumentClicked(messageItem.attachmentUrl,messageItem)
        }
    }
}
