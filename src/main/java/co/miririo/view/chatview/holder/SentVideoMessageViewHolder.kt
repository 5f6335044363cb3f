/*
 * Binds a sent video message without a sender header: bindWithoutSender sets the time and date
 * divider, then a thumbnail is loaded from the attachment URL into the image view, whose
 * transition name is that same URL.
 */
package co.miririo.view.chatview.holder

import androidx.core.view.ViewCompat
import co.miririo.view.chatview.databinding.ItemSentVideoBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.VideoMessage

class SentVideoMessageViewHolder(
    val binding: ItemSentVideoBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemSentVideoBinding>(binding, messages, chatCallback) {

    fun bindMessage(messageItem: VideoMessage, position: Int) {
        super.bindWithoutSender(
            binding.textMessageTime,
            binding.textDateDivider,
            messageItem,
            position
        )
        ViewCompat.setTransitionName(binding.imageView, messageItem.attachmentUrl)
        imageLoader.loadThumbnail(binding.imageView, messageItem.attachmentUrl)
        // A tap goes to onMessageClicked rather than onAttachmentClicked, and passes only the URL
        // and the message, not the view.
        binding.imageView.setOnClickListener {
            chatCallback.onMessageClicked(messageItem.attachmentUrl, messageItem)
        }
    }
}
