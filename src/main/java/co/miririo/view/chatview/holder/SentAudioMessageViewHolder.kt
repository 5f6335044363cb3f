/*
 * Plays the audio attachment of a sent message through the single MediaPlayer kept on
 * MessageAdapter, which also holds the shared state: the uid of the playing message, its row
 * position, a saved playback position, and the sent and received progress updaters with the
 * holders they drive. Binding reads that state to choose the play or pause icon. A tap pauses or
 * resumes the current player, or tears it down and prepares a new one. Preparation is
 * asynchronous, and a spinner shows until AudioPreparedListener starts playback; completion clears
 * the shared state.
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
import co.miririo.view.chatview.databinding.ItemSentAudioBinding
import co.miririo.view.chatview.listener.ChatEventListener
import co.miririo.view.chatview.listener.ImageLoader
import co.miririo.view.chatview.message.AudioMessage
import co.miririo.view.chatview.message.Message

class SentAudioMessageViewHolder(
    val binding: ItemSentAudioBinding,
    private val messages: List<Message>,
    val chatAdapter: MessageAdapter,
    chatCallback: ChatEventListener,
    imageLoader: ImageLoader
) : MessageViewHolder<ItemSentAudioBinding>(binding, messages, chatCallback) {

    var currentMessage: Message? = null
        private set

    fun bindMessage(messageItem: AudioMessage, position: Int) {
        super.bindWithoutSender(
            binding.textMessageTime,
            binding.textDateDivider,
            messageItem,
            position
        )

        currentMessage = messageItem

        // Pause shows only while the adapter's player is actually playing this message's uid. A
        // paused or finished clip, or one that belongs to another message, shows play; the icon is
        // recomputed on every bind because recycled rows keep the old icon.
        if (chatAdapter.playingMessageId.isNullOrBlank().not() &&
            chatAdapter.playingMessageId == messageItem.messageUid &&
            chatAdapter.mediaPlayer != null &&
            chatAdapter.mediaPlayer!!.isPlaying
        ) {
            binding.imagePlayPause.setImageResource(ChatIcons.pause)
        } else {
            binding.imagePlayPause.setImageResource(ChatIcons.play)
        }

        // With a player present, a different message restarts from scratch, while the same message
        // toggles pause and resume without preparing again. With no player, playback starts fresh.
        binding.imagePlayPause.setOnClickListener {
            if (chatAdapter.mediaPlayer != null) {
                if (chatAdapter.playingMessageId != messageItem.messageUid) {
                    resetPlayback()
                    playAudio(messageItem.attachmentUrl, messageItem)
                } else if (chatAdapter.mediaPlayer!!.isPlaying) {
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
                // Only user drags act, so progress updates made by the updater are ignored. The
                // bar's max is the clip duration, so progress is in milliseconds: dragging to
                // 15000 seeks to 15 s. On a row whose message is not playing, the bar snaps back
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
     * Runs when the clip ends: resets the UI of both holders, releases the player, and puts the
     * adapter back to no player and NO_POSITION, so the next tap takes the no-player branch.
     */
    private val completionListener = MediaPlayer.OnCompletionListener { mediaPlayer ->
        // Clears the shared playback state once the track has finished
        resetPlayback()
        mediaPlayer.release()
        chatAdapter.mediaPlayer = null
        chatAdapter.playingMessageId = null
        chatAdapter.playingPosition = RecyclerView.NO_POSITION
        chatAdapter.playbackPosition = RecyclerView.NO_POSITION
        binding.imagePlayPause.setImageResource(ChatIcons.play)
    }

    // Stops progress updates and resets the UI of both audio holders
    private fun resetPlayback() {
        // Queued updater runs are removed before progress is zeroed, so they cannot move the bar
        // again afterwards.
        chatAdapter.sentAudioUpdater.sentHolder?.binding?.waveformSeekBar?.removeCallbacks(chatAdapter.sentAudioUpdater)
        chatAdapter.receivedAudioUpdater.receivedHolder?.binding?.waveformSeekBar?.removeCallbacks(chatAdapter.receivedAudioUpdater)
        chatAdapter.sentAudioUpdater.sentHolder?.binding?.waveformSeekBar?.progress = 0
        chatAdapter.receivedAudioUpdater.receivedHolder?.binding?.waveformSeekBar?.progress = 0
        chatAdapter.sentAudioUpdater.sentHolder?.binding?.imagePlayPause?.setImageResource(ChatIcons.play)
        chatAdapter.receivedAudioUpdater.receivedHolder?.binding?.imagePlayPause?.setImageResource(ChatIcons.play)
    }

    private fun playAudio(audioUrl: String, message: Message) {
        try {
            binding.progressAudio.visibility = View.VISIBLE
            binding.imagePlayPause.visibility = View.GONE
            chatAdapter.sentAudioUpdater.sentHolder = this

            // stop() throws IllegalStateException if the old player was never prepared or started.
            // That exception is swallowed so reset() and release() still run.
            chatAdapter.mediaPlayer?.run {
                try {
                    stop()
                } catch (e: IllegalStateException) {
                }
                reset()
                release()
            }


            chatAdapter.mediaPlayer = MediaPlayer()
            chatAdapter.mediaPlayer?.apply {


                setOnCompletionListener(completionListener)
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                setDataSource(audioUrl)
                // prepareAsync returns at once, and playback begins in
                // AudioPreparedListener.onPrepared.
                prepareAsync()
                setOnPreparedListener(AudioPreparedListener(this, this@SentAudioMessageViewHolder, audioUrl, message))

            }
        } catch (e: Exception) {
            Toast.makeText(binding.root.context, ChatStrings.audioPlayError, Toast.LENGTH_SHORT).show()
            chatAdapter.mediaPlayer?.release()
            chatAdapter.mediaPlayer = null
            binding.progressAudio.visibility = View.GONE
            binding.imagePlayPause.visibility = View.VISIBLE
        }
    }

    private class AudioPreparedListener(
        private val mediaPlayer: MediaPlayer,
        private val holder: SentAudioMessageViewHolder,
        audioUrl: String,
        private val message: Message
    ) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(player: MediaPlayer) {
            mediaPlayer.start()
            // A saved position is restored only while the adapter still records this uid as
            // playing, checked before it is overwritten below. For example, replaying the same
            // clip resumes at 12000 ms, while a different message starts at 0.
            if (holder.chatAdapter.playbackPosition != RecyclerView.NO_POSITION && holder.chatAdapter.playingMessageId == message.messageUid) {
                mediaPlayer.seekTo(holder.chatAdapter.playbackPosition)
            }
            holder.binding.imagePlayPause.setImageResource(ChatIcons.pause)
            holder.chatAdapter.playingMessageId = message.messageUid
            holder.chatAdapter.playingPosition = holder.adapterPosition
            // Sets max to the duration in milliseconds, which gives the seek handler above its
            // units; posting the updater then starts the progress loop that resetPlayback removes.
            holder.binding.waveformSeekBar.max = mediaPlayer.duration
            holder.binding.waveformSeekBar.post(holder.chatAdapter.sentAudioUpdater)
            holder.binding.progressAudio.visibility = View.GONE
            holder.binding.imagePlayPause.visibility = View.VISIBLE
        }
    }
}
