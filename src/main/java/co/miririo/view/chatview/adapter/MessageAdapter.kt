package co.miririo.view.chatview.adapter

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.view.chatview.ChatView
import co.miririo.view.chatview.databinding.ItemReceivedAudioBinding
import co.miririo.view.chatview.databinding.ItemReceivedDocBinding
import co.miririo.view.chatview.databinding.ItemReceivedImageBinding
import co.miririo.view.chatview.databinding.ItemReceivedMessageBinding
import co.miririo.view.chatview.databinding.ItemReceivedVideoBinding
import co.miririo.view.chatview.databinding.ItemSentAudioBinding
import co.miririo.view.chatview.databinding.ItemSentDocBinding
import co.miririo.view.chatview.databinding.ItemSentImageBinding
import co.miririo.view.chatview.databinding.ItemSentMessageBinding
import co.miririo.view.chatview.databinding.ItemSentVideoBinding
import co.miririo.view.chatview.holder.AudioMessageViewHolder
import co.miririo.view.chatview.holder.SentAudioMessageViewHolder
import co.miririo.view.chatview.holder.DocumentMessageViewHolder
import co.miririo.view.chatview.holder.SentDocumentMessageViewHolder
import co.miririo.view.chatview.holder.ImageMessageViewHolder
import co.miririo.view.chatview.holder.VideoMessageViewHolder
import co.miririo.view.chatview.holder.MediaMessageViewHolder
import co.miririo.view.chatview.holder.SentVideoMessageViewHolder
import co.miririo.view.chatview.holder.TextMessageViewHolder
import co.miririo.view.chatview.holder.TextOnlyViewHolder
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.listener.ItemPositionProvider
import co.miririo.view.chatview.message.AudioMessage
import co.miririo.view.chatview.message.DocumentMessage
import co.miririo.view.chatview.message.ErrorType
import co.miririo.view.chatview.message.ImageMessage
import co.miririo.view.chatview.message.Message
import co.miririo.view.chatview.message.TextMessage
import co.miririo.view.chatview.message.VideoMessage

class MessageAdapter constructor(
    private val senderUid: String,
    val chatCallback: ChatEventListener,
    private val chatViewImageLoader: ImageLoader,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val messages = ArrayList<Message>()
    private var recyclerView: RecyclerView? = null
    private var chatView: ChatView? = null
    private var unreadCount = 0
    private var paginationListener: ItemPositionProvider? = null
    private var page = 0

    // Notifies the new last item and rebinds the previous one when both come from the same sender
    private fun refreshGrouping() {
        if (messages.size - 1 >= 0) {
            notifyItemInserted(messages.size - 1)
            if (messages.size - 2 >= 0) {
                val previousSenderId = messages[messages.size - 2].messageSender.senderUid
                val lastSenderId = messages[messages.size - 1].messageSender.senderUid
                if (previousSenderId == lastSenderId)
                    notifyItemRangeChanged(messages.size - 2, 2)
            }
        }
    }

    fun setPaginationListener(listener: ItemPositionProvider) {
        paginationListener = listener
    }

    fun addMessage(chatMessage: Message) {
        // Nothing is added while no RecyclerView is attached, yet the chat state below is still
        // set.
        recyclerView?.let { recyclerView ->
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Checked before the add, so messages.size - 1 is still the old last index. The list
            // follows new messages only if that item was fully visible or the message is the
            // user's own.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == messages.size - 1 ||
                chatMessage.messageSender.senderUid == this.senderUid
            ) {
                messages.add(chatMessage)
                refreshGrouping()
                recyclerView.smoothScrollToPosition(messages.size - 1)
            } else {
                messages.add(chatMessage)
                refreshGrouping()
                // Messages that arrive while the user is scrolled up only raise the unread badge.
                // resetUnreadCount is the only way back to zero.
                unreadCount++
                chatView?.setUnReadCount(unreadCount)
            }
        }
        chatView?.setChatState(307)
    }

    private var canLoadMore = true

    // Requests the next page once the bound position reaches the listener's trigger position
    private fun loadMoreIfNeeded(position: Int) {
        // An empty list never triggers paging, so an empty first page cannot start a request loop.
        if (itemCount == 0) return
        // Requests go out only while canLoadMore is false. It starts true, so nothing is requested
        // until onNewPageLoaded has run once.
        if (canLoadMore) return
        val listener = paginationListener ?: return
        if (page >= listener.firstVisibleItem) return
        if (listener.lastVisibleItem == position) {
            // Set before the callback, so later binds send no duplicate request until
            // onNewPageLoaded clears it again.
            canLoadMore = true
            // Pages are counted from the number already loaded; after two onNewPageLoaded calls
            // this asks for page 3.
            chatCallback.onPositionChanged(page + 1)
        }
    }

    fun prependMessages(chatMessages: List<Message>) {
        if (chatMessages.isNotEmpty()) {
            // The list change and its notifications are posted together to run after the current
            // layout pass.
            recyclerView?.post {
                messages.addAll(0, chatMessages)
                notifyItemRangeInserted(0, chatMessages.size)
                // Rebinds the item that was first before the prepend, since its neighbour changed.
                // Prepending 3 onto 10 rebinds index 3. It is skipped when the list had been
                // empty.
                if (chatMessages.size < messages.size) notifyItemChanged(chatMessages.size)
            } ?: messages.addAll(0, chatMessages)
            chatView?.setChatState(307)
        } else {
            if (messages.size == 0) {
                // 308 is used only when an empty page arrives and there are still no messages. Any
                // other prepend sets 307.
                chatView?.setChatState(308)
            } else {
                chatView?.setChatState(307)
            }
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // The status is updated against senderUid before it is read, so the view type always
        // reflects the sent or received side for the current user.
        messages[position].updateStatus(senderUid)
        return messages[position].status
    }

    fun clearMessages() {
        messages.clear()
        notifyDataSetChanged()
    }

    fun resetUnreadCount() {
        unreadCount = 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // A layout manager has to be set before the adapter is attached
        recyclerView.layoutManager!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each number here must match the one that built the holder in onCreateViewHolder. A
        // message whose model class differs from the cast throws ClassCastException.
        when (holder.itemViewType) {
            241 -> {
                (holder as TextOnlyViewHolder).bindMessage(
                    messages[position] as TextMessage,
                    position
                )
            }
            242 -> {
                (holder as TextMessageViewHolder).bindMessage(
                    messages[position] as TextMessage,
                    position
                )
            }
            243 -> {
                (holder as MediaMessageViewHolder).bindMessage(
                    messages[position] as ImageMessage,
                    position
                )
            }
            244 -> {
                (holder as ImageMessageViewHolder).bind(messages[position] as ImageMessage, position)
            }
            245 -> {
                (holder as SentVideoMessageViewHolder).bindMessage(
                    messages[position] as VideoMessage,
                    position
                )
            }
            246 -> {
                (holder as VideoMessageViewHolder).bindMessage(
                    messages[position] as VideoMessage,
                    position
                )
            }
            247 -> {
                (holder as SentAudioMessageViewHolder).bindMessage(
                    messages[position] as AudioMessage,
                    position
                )
                // Only the message in playingMessageId drives its seek bar. Any other bound holder
                // drops pending updates and resets to 0, so a recycled view shows no progress from
                // another message.
                if (messages[position].messageUid == playingMessageId) {
                    // One updater per direction, so only the holder bound most recently is
                    // updated.
                    sentAudioUpdater.sentHolder = holder
                    holder.binding.waveformSeekBar.post(sentAudioUpdater)
                } else {
                    holder.binding.waveformSeekBar.removeCallbacks(sentAudioUpdater)
                    holder.binding.waveformSeekBar.progress = 0
                }
            }
            248 -> {
                (holder as AudioMessageViewHolder).bind(messages[position] as AudioMessage, position)
                if (messages[position].messageUid == playingMessageId) {
                    receivedAudioUpdater.receivedHolder = holder
                    holder.binding.waveformSeekBar.post(receivedAudioUpdater)
                } else {
                    holder.binding.waveformSeekBar.removeCallbacks(receivedAudioUpdater)
                    holder.binding.waveformSeekBar.progress = 0
                }
            }
            249 -> {
                (holder as SentDocumentMessageViewHolder).bindMessage(
                    messages[position] as DocumentMessage,
                    position
                )
            }
            250 -> {
                (holder as DocumentMessageViewHolder).bind(
                    messages[position] as DocumentMessage,
                    position
                )
            }
        }

        // Runs after every bind, so paging is checked as the user scrolls.
        loadMoreIfNeeded(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Odd types from 241 to 249 use sent layouts, even types from 242 to 250 use received
        // layouts. Unknown types fall back to the sent text layout, but onBindViewHolder binds
        // nothing for them.
        return when (viewType) {
            241 -> {
                val binding = ItemSentMessageBinding.inflate(layoutInflater, parent, false)
                // Every holder receives this same messages list and adapter callbacks.
                TextOnlyViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            242 -> {
                val binding = ItemReceivedMessageBinding.inflate(layoutInflater, parent, false)
                TextMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            243 -> {
                val binding = ItemSentImageBinding.inflate(layoutInflater, parent, false)
                MediaMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            244 -> {
                val binding = ItemReceivedImageBinding.inflate(layoutInflater, parent, false)
                ImageMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            245 -> {
                val binding = ItemSentVideoBinding.inflate(layoutInflater, parent, false)
                SentVideoMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            246 -> {
                val binding = ItemReceivedVideoBinding.inflate(layoutInflater, parent, false)
                VideoMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            247 -> {
                val binding = ItemSentAudioBinding.inflate(layoutInflater, parent, false)
                SentAudioMessageViewHolder(binding, messages, this, chatCallback, chatViewImageLoader)
            }
            248 -> {
                val binding = ItemReceivedAudioBinding.inflate(layoutInflater, parent, false)
                AudioMessageViewHolder(binding, messages, this, chatCallback, chatViewImageLoader)
            }
            249 -> {
                val binding = ItemSentDocBinding.inflate(layoutInflater, parent, false)
                SentDocumentMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            250 -> {
                val binding = ItemReceivedDocBinding.inflate(layoutInflater, parent, false)
                DocumentMessageViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
            else -> {
                val binding = ItemSentMessageBinding.inflate(layoutInflater, parent, false)
                TextOnlyViewHolder(binding, messages, chatCallback, chatViewImageLoader)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Dropping both references keeps the adapter from holding views after detach.
        // setChatViewProperty has to be called again after a reattach.
        this.recyclerView = null
        this.chatView = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clears images so a reused view does not briefly show the previous message's picture.
        when (holder) {
            is ImageMessageViewHolder -> {
                chatViewImageLoader.clearImage(holder.binding.imageView)
            }
            is MediaMessageViewHolder -> {
                chatViewImageLoader.clearImage(holder.binding.imageView)
            }
            is VideoMessageViewHolder -> {
                chatViewImageLoader.clearImage(holder.binding.imageView)
            }
            is SentVideoMessageViewHolder -> {
                chatViewImageLoader.clearImage(holder.binding.imageView)
            }
        }
    }

    fun onNewPageLoaded(chatMessages: List<Message>) {
        page++
        canLoadMore = false
        prependMessages(chatMessages)
    }

    fun updateErrorState(errorType: ErrorType) {
        // With messages on screen the state is 305 or 306. With an empty list it is 302 or 303.
        if (messages.size > 0) {
            if (errorType == ErrorType.SERVER_ERROR) {
                chatView?.setChatState(305)
            } else {
                chatView?.setChatState(306)
            }
        } else {
            if (errorType == ErrorType.SERVER_ERROR) {
                chatView?.setChatState(302)
            } else {
                chatView?.setChatState(303)
            }
        }
    }

    fun updateLoadingState() {
        // 304 while messages are shown, 301 for an empty list.
        if (messages.size > 0) {
            chatView?.setChatState(304)
        } else {
            chatView?.setChatState(301)
        }
    }

    var mediaPlayer: MediaPlayer? = null
    var playingMessageId: String? = null
    /**
     * -1 means no item is playing.
     */
    var playingPosition = -1
    /**
     * Milliseconds from MediaPlayer.currentPosition, -1 until the first update.
     */
    var playbackPosition = -1

    // Keeps the waveform seek bar of a sent audio message in step with the player
    inner class SentAudioUpdater : Runnable {
        var sentHolder: SentAudioMessageViewHolder? = null
        override fun run() {
            sentHolder ?: return
            if (sentHolder?.currentMessage?.messageUid == playingMessageId) {
                mediaPlayer?.let { mp ->
                    sentHolder!!.binding.waveformSeekBar.max = mp.duration
                    sentHolder!!.binding.waveformSeekBar.progress = mp.currentPosition
                    playbackPosition = mp.currentPosition
                    // Reposts itself every 80 ms while the player exists. A null player ends the
                    // loop.
                    sentHolder!!.binding.waveformSeekBar.postDelayed(this, 80)
                }
            } else {
                sentHolder!!.binding.waveformSeekBar.removeCallbacks(sentAudioUpdater)
            }
        }
    }

    // Keeps the waveform seek bar of a received audio message in step with the player
    inner class ReceivedAudioUpdater : Runnable {
        var receivedHolder: AudioMessageViewHolder? = null
        override fun run() {
            receivedHolder ?: return
            if (receivedHolder?.currentMessage?.messageUid == playingMessageId) {
                mediaPlayer?.let { mp ->
                    receivedHolder!!.binding.waveformSeekBar.max = mp.duration
                    receivedHolder!!.binding.waveformSeekBar.progress = mp.currentPosition
                    playbackPosition = mp.currentPosition
                    receivedHolder!!.binding.waveformSeekBar.postDelayed(this, 80)
                }
            } else {
                receivedHolder!!.binding.waveformSeekBar.removeCallbacks(receivedAudioUpdater)
            }
        }
    }

    val sentAudioUpdater = SentAudioUpdater()
    val receivedAudioUpdater = ReceivedAudioUpdater()

    fun notifyPlayingItemChanged() {
        // playingPosition may be stale after a clear or prepend, so it is range-checked before
        // notifying.
        if (playingPosition != -1 && playingPosition < messages.size && !playingMessageId.isNullOrBlank()) {
            notifyItemChanged(playingPosition)
        }
    }

    fun stopPlayback() {
        // The player is stopped only while it is playing and released in every case. The reference
        // is dropped in every case, and a released MediaPlayer cannot be reused.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            // Rebinding the item removes its updater and resets its bar, because playingMessageId
            // no longer matches or playback has ended.
            notifyPlayingItemChanged()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun setChatViewProperty(chatView: ChatView) {
        this.chatView = chatView
    }
}
