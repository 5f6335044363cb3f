/*
 * Binds a received audio message row and plays its attachment through one MediaPlayer held on the
 * adapter, so every row shares the player and its playback fields. A play/pause tap either builds
 * a new player for this message through playAudio or pauses and resumes the current one. playAudio
 * prepares the player asynchronously and, once it is ready, starts it, sizes the seek bar and
 * posts the adapter's received updater. On completion, the shared fields are cleared and the sent
 * and received rows the updaters point at are reset.
 */
package co.miririo.view.chatview.holder

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.miririo.view.chatview.ChatIcons
import co.miririo.view.chatview.ChatStrings
import co.miririo.view.chatview.adapter.MessageAdapter
import co.miririo.view.chatview.databinding.ItemReceivedAudioBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.AudioMessage
import co.miririo.view.chatview.message.Message

class AudioMessageViewHolder(
    val binding: ItemReceivedAudioBinding,
    private val messages: List<Message>,
    val chatAdapter: MessageAdapter,
    chatCallback: ChatEventListener,
    private val imageLoader: ImageLoader
) : MessageViewHolder<ItemReceivedAudioBinding>(binding, messages, chatCallback)  {

    /**
     * Runs when playback reaches the end. It releases the finished player and clears every shared
     * field, so the next tap on any row finds no player and calls playAudio.
     */
    private val completionListener = MediaPlayer.OnCompletionListener {
        resetPlayerViews()
        it.release()
        chatAdapter.mediaPlayer = null
        chatAdapter.playingMessageId = null
        chatAdapter.playingPosition = RecyclerView.NO_POSITION
        chatAdapter.playbackPosition = RecyclerView.NO_POSITION

        // Sets this holder's own icon directly, whichever holders the updaters reference.
        binding.imagePlayPause.setImageResource(ChatIcons.play)
    }


    /**
     * Removes pending updater callbacks from both the sent and the received seek bars, so a stale
     * updater stops moving them. It then puts both bars at zero and both icons back to play. A
     * null holder is skipped by the ?. chains.
     */
    private fun resetPlayerViews() {
        chatAdapter.sentAudioUpdater.sentHolder?.binding?.waveformSeekBar?.removeCallbacks(chatAdapter.sentAudioUpdater)
        chatAdapter.receivedAudioUpdater.receivedHolder?.binding?.waveformSeekBar?.removeCallbacks(chatAdapter.receivedAudioUpdater)
        chatAdapter.sentAudioUpdater.sentHolder?.binding?.waveformSeekBar?.progress = 0
        chatAdapter.receivedAudioUpdater.receivedHolder?.binding?.waveformSeekBar?.progress = 0
        chatAdapter.sentAudioUpdater.sentHolder?.binding?.imagePlayPause?.setImageResource(ChatIcons.play)
        chatAdapter.receivedAudioUpdater.receivedHolder?.binding?.imagePlayPause?.setImageResource(ChatIcons.play)
    }

    private fun playAudio(audioUrl: String, messageItem: Message) {
        try {

            // The spinner replaces the button until preparation finishes or setup throws.
            binding.progressAudio.visibility = View.VISIBLE
            binding.imagePlayPause.visibility = View.GONE

            // Points the received updater at this row before it is posted below.
            chatAdapter.receivedAudioUpdater.receivedHolder = this

            // The previous player is reset and released before a new one is made, so at most one
            // stays alive.
            chatAdapter.mediaPlayer?.reset()
            chatAdapter.mediaPlayer?.release()
            chatAdapter.mediaPlayer = MediaPlayer()
            chatAdapter.mediaPlayer?.setOnCompletionListener(completionListener)

            chatAdapter.mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            chatAdapter.mediaPlayer?.setDataSource(audioUrl)
            chatAdapter.mediaPlayer?.prepareAsync()
            // Playback resumes at playbackPosition only when that position is set and belongs to
            // this same message; otherwise it starts from the beginning.
            chatAdapter.mediaPlayer?.setOnPreparedListener {

                chatAdapter.mediaPlayer?.start()
                if (chatAdapter.playbackPosition != RecyclerView.NO_POSITION &&
                    chatAdapter.playingMessageId == messageItem.messageUid
                ) {
                    chatAdapter.mediaPlayer?.seekTo(chatAdapter.playbackPosition)
                }

                binding.imagePlayPause.setImageResource(ChatIcons.pause)
                chatAdapter.playingMessageId = messageItem.messageUid
                chatAdapter.playingPosition = adapterPosition

                // MediaPlayer durations are in milliseconds. A 95-second clip gives a max of
                // 95000, so seek bar progress passes straight to seekTo.
                binding.waveformSeekBar.max = chatAdapter.mediaPlayer!!.duration
                binding.waveformSeekBar.post(chatAdapter.receivedAudioUpdater)

                binding.progressAudio.visibility = View.GONE
                binding.imagePlayPause.visibility = View.VISIBLE

            }
        } catch (e: Exception) {
            chatAdapter.mediaPlayer?.release()
            chatAdapter.mediaPlayer = null
            Toast.makeText(binding.root.context, ChatStrings.audioPlayError, Toast.LENGTH_SHORT).show()
            binding.progressAudio.visibility = View.GONE
            binding.imagePlayPause.visibility = View.VISIBLE
        }
    }

    /**
     * A recycled row may still show another message's state. The icon therefore shows pause only
     * when this message is the playing one and the shared player is playing; otherwise it shows
     * play.
     */
    fun bind(messageItem: AudioMessage, position: Int) {
        bindWithSender(
            binding.textMessageTime,
            binding.textDateDivider,
            binding.textUserName,
            binding.imageUser,
            messageItem,
            position
        )
        currentMessage = messageItem

        imageLoader.loadImage(binding.imageUser, messageItem.messageSender.profilePicture)

        binding.textUserName.text = messageItem.messageSender.senderName

        if (!chatAdapter.playingMessageId.isNullOrBlank() && chatAdapter.playingMessageId == messageItem.messageUid && chatAdapter.mediaPlayer != null) {

            if (chatAdapter.mediaPlayer!!.isPlaying) binding.imagePlayPause.setImageResource(
                ChatIcons.pause
            )
            else binding.imagePlayPause.setImageResource(ChatIcons.play)

        } else {
            binding.imagePlayPause.setImageResource(ChatIcons.play)
        }

        // There are three cases. With no player, playAudio runs. With a player for another
        // message, the other rows are reset and playAudio replaces the player. With a player for
        // this message, the tap toggles pause and start and swaps the icon.
        binding.imagePlayPause.setOnClickListener {

            if (chatAdapter.mediaPlayer != null) {
                if (chatAdapter.playingMessageId != messageItem.messageUid) {

                    resetPlayerViews()

                    playAudio(messageItem.attachmentUrl, messageItem)
                }
                else if (chatAdapter.mediaPlayer!!.isPlaying) {
                    chatAdapter.mediaPlayer?.pause()
                    binding.imagePlayPause.setImageResource(ChatIcons.play)
                } else {
                    chatAdapter.mediaPlayer?.start()
                    binding.imagePlayPause.setImageResource(ChatIcons.pause)
                }
            } else {
                playAudio(messageItem.attachmentUrl, messageItem)
            }
        }

        binding.waveformSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user seek. On a row that is not playing, the thumb snaps back
                // to 0.
                if (fromUser) {
                    if (chatAdapter.playingMessageId == messageItem.messageUid) {
                        chatAdapter.mediaPlayer?.seekTo(progress)
                    } else {
                        seekBar?.progress = 0
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }

    /**
     * Only bind writes this field; it holds the message last bound to the row.
     */
    var currentMessage: Message? = null
        private set
}
