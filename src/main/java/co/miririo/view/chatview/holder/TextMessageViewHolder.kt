/*
 * Binds a received text message: bindWithSender handles the time, date divider, user name and
 * avatar views, and this holder then loads the sender's profile picture and sets the sender name
 * and the message text.
 */
package co.miririo.view.chatview.holder

import co.miririo.view.chatview.databinding.ItemReceivedMessageBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.TextMessage

class TextMessageViewHolder(
    private val binding: ItemReceivedMessageBinding,
    private val messages: List<Message>,
    chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemReceivedMessageBinding>(binding, messages, chatCallback) {

    fun bindMessage(messageItem: TextMessage, position: Int) {
        super.bindWithSender(
            binding.textMessageTime,
            binding.textDateDivider,
            binding.textUserName,
            binding.imageUser,
            messageItem,
            position
        )

        // Written on every bind, so these values replace whatever a recycled row showed before.
        imageLoader.loadImage(binding.imageUser, messageItem.messageSender.profilePicture)
        binding.textUserName.text = messageItem.messageSender.senderName
        binding.textMessage.text = messageItem.message
    }
}
