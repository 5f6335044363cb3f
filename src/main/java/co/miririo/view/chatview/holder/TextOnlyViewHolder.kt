/*
 * Binds a sent text message: bindWithoutSender fills the time and date divider, and the text goes
 * into the bubble with no sender name or avatar.
 */
package co.miririo.view.chatview.holder

import co.miririo.view.chatview.databinding.ItemSentMessageBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.TextMessage

class TextOnlyViewHolder(
    private val binding: ItemSentMessageBinding,
    private val messages: List<Message>,
    private val chatCallback: ChatEventListener,
    imageLoader: ImageLoader
) :
    MessageViewHolder<ItemSentMessageBinding>(binding, messages, chatCallback) {

    fun bindMessage(messageItem: TextMessage, position: Int) {
        super.bindWithoutSender(
            binding.textMessageTime,
            binding.textDateDivider,
            messageItem,
            position
        )
        // Assigned on every bind, so a recycled row never keeps the previous text.
        binding.textMessage.text = messageItem.message
    }


}
