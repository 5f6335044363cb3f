/*
 * Binds a received image row: the sender and time views through the base class, then the
 * attachment into the image view. A tap forwards the URL, the view and the message to the
 * callback.
 */
package co.miririo.view.chatview.holder

import androidx.core.view.ViewCompat
import co.miririo.view.chatview.ChatIcons
import co.miririo.view.chatview.databinding.ItemReceivedImageBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.ImageMessage
import co.miririo.view.chatview.message.Message

class ImageMessageViewHolder(
    val binding: ItemReceivedImageBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemReceivedImageBinding>(binding, messages, chatCallback) {

    fun bind(messageItem: ImageMessage, position: Int) {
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


        // A blank URL shows the placeholder drawable instead of loading anything. The click
        // listener is still attached and passes the blank URL.
        if (messageItem.attachmentUrl.isNotBlank()) {

            // Using the URL as the transition name lets a shared-element transition pair this view
            // with another view carrying the same name.
            ViewCompat.setTransitionName(binding.imageView, messageItem.attachmentUrl)

            // URLs ending in ".gif", ignoring case, go through loadPlaceholder; all other URLs go
            // through loadAvatar.
            if(messageItem.attachmentUrl.endsWith(".gif",true)){
                imageLoader.loadPlaceholder(binding.imageView, messageItem.attachmentUrl)
            }
            else{
                imageLoader.loadAvatar(binding.imageView, messageItem.attachmentUrl)
            }


        } else  binding.imageView.setImageResource(ChatIcons.imagePlaceholder)

        binding.imageView.setOnClickListener {
            chatCallback.onAttachmentClicked(messageItem.attachmentUrl, binding.imageView, messageItem)
        }

    }
}
