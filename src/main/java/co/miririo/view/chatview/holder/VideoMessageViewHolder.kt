/*
 * Binds a received video message: bindWithSender sets up the time, date divider, name and avatar
 * views, then the sender's picture and name are filled and a thumbnail is loaded from the
 * attachment URL. A tap reports the URL and the message through onMessageClicked.
 */
package co.miririo.view.chatview.holder

import androidx.core.view.ViewCompat
import co.miririo.view.chatview.databinding.ItemReceivedVideoBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.VideoMessage

class VideoMessageViewHolder(
    val binding: ItemReceivedVideoBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemReceivedVideoBinding>(binding, messages, chatCallback) {

    fun bindMessage(messageItem: VideoMessage, position: Int) {
        super.bindWithSender(
            binding.textMessageTime,
            binding.textDateDivider,
            binding.textUserName,
            binding.imageUser,
            messageItem,
            position
        )

        // The URL serves as the transition name, the same key the sent video holder uses, so a
        // given attachment carries one name whichever side sent it.
        ViewCompat.setTransitionName(binding.imageView, messageItem.attachmentUrl)
        imageLoader.loadImage(binding.imageUser, messageItem.messageSender.profilePicture)
        binding.textUserName.text = messageItem.messageSender.senderName
        imageLoader.loadThumbnail(binding.imageView, messageItem.attachmentUrl)
        binding.imageView.setOnClickListener {
            chatCallback.onMessageClicked(messageItem.attachmentUrl, messageItem)
        }
    }
}
