/*
 * Binds a sent image message with no sender header: bindWithoutSender sets the time and date
 * divider, the attachment URL decides how the image view is filled, and a tap passes the URL, the
 * view and the message to the chat listener.
 */
package co.miririo.view.chatview.holder

import androidx.core.view.ViewCompat
import co.miririo.view.chatview.ChatIcons
import co.miririo.view.chatview.databinding.ItemSentImageBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.ImageMessage
import co.miririo.view.chatview.message.Message

class MediaMessageViewHolder(
    val binding: ItemSentImageBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemSentImageBinding>(binding, messages, chatCallback) {

    fun bindMessage(messageItem: ImageMessage, position: Int) {
        super.bindWithoutSender(
            binding.textMessageTime,
            binding.textDateDivider,
            messageItem,
            position
        )

        val uri = messageItem.attachmentUrl
        // A null or blank URL skips both loader calls and the transition name, and shows the
        // placeholder icon instead.
        if (!uri.isNullOrBlank()) {
            ViewCompat.setTransitionName(binding.imageView, uri)
            // GIFs go through a separate loader call
            if (uri.endsWith(".gif", ignoreCase = true)) {
                imageLoader.loadPlaceholder(binding.imageView, uri)
            } else {
                imageLoader.loadAvatar(binding.imageView, uri)
            }
        } else {
            binding.imageView.setImageResource(ChatIcons.imagePlaceholder)
        }

        // The image view is passed along so the receiver can use the transition name set above.
        binding.imageView.setOnClickListener {
            chatCallback.onAttachmentClicked(messageItem.attachmentUrl, binding.imageView, messageItem)
        }
    }
}
