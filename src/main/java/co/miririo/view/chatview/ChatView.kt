/*
 * Hosts a chat screen with a message list, a text field, send, attachment and hold-to-record mic
 * buttons, and panels for loading, error and offline states. Nothing is wired until setAdapter
 * stores the MessageAdapter, hands it this view and runs initViews, which attaches the listeners
 * and the RecyclerView; user actions then go out through the adapter's chatCallback. Recording
 * moves through startRecording, stopRecording and resetInput, which share isRecording,
 * hasRecordedAudio, recorder, audioFilePath and amplitudes, while amplitudeSampler polls the
 * recorder on the main handler. setChatState, setUnReadCount and setInternetConnectionAvailability
 * switch which panels, badges and buttons are shown.
 */
package co.miririo.view.chatview

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.miririo.view.chatview.adapter.MessageAdapter
import co.miririo.view.chatview.databinding.CustomAudioRecordToastBinding
import co.miririo.view.chatview.databinding.LayoutChatViewBinding
import co.miririo.view.chatview.utils.ActivityUtils
import co.miririo.view.chatview.utils.RichContentEditText
import java.io.File

/**
 * Core chat view implementation that manages the chat UI components and user interactions
 * including message input, audio recording, and message display
 */

@Suppress("deprecation", "UNUSED_PARAMETER")
class ChatView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, styleId) {
    // region Properties
    private val binding =
        LayoutChatViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setAdapter runs; every user action is routed through adapter?.chatCallback, so
     * taps before then reach no listener.
     */
    private var adapter: MessageAdapter? = null
    /**
     * stackFromEnd keeps a short list pinned to the bottom, next to the input, so the newest
     * message sits just above the field.
     */
    private val layoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            .apply {
                this.stackFromEnd = true
            }

    /**
     * Bound to the main looper so amplitudeSampler runs on the UI thread and can update
     * waveformSeekBar directly.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * True only between a recorder start that returned normally and the next stopRecording or
     * failure; it gates the sampler loop and the release branch of the mic touch listener.
     */
    private var isRecording = false
    /**
     * Max-amplitude samples for the waveform; each reset leaves a single 0 so the seek bar never
     * receives an empty array.
     */
    private val amplitudes = mutableListOf<Int>()
    /**
     * Output path of the current recording, taken from the listener's getRecordingDirectory; the
     * file there is deleted when a new recording replaces a finished one.
     */
    private var audioFilePath: String? = null
    /**
     * Set to null after every release, so later stop or release calls skip an already freed
     * recorder.
     */
    private var recorder: MediaRecorder? = null
    /**
     * True once stopRecording has finished a recording; it makes send deliver audio instead of
     * text and makes the next mic press discard instead of record.
     */
    private var hasRecordedAudio = false

    // Error message resources
    private var sendErrorTextRes = ChatStrings.sendErrorTitle
    /**
     * When this is null, setChatState hides the message line for the send error state instead of
     * setting its text.
     */
    private var sendErrorMessageRes: Int? = ChatStrings.sendErrorMessage
    /**
     * Null means no icon; only setSendErrorResources sets it, and state 308 reads it.
     */
    private var sendErrorImageRes: Int? = null

    private var uploadErrorTextRes = ChatStrings.uploadErrorTitle
    /**
     * Message line for the upload error state (303), set by setUploadErrorResources.
     */
    private var loadMoreErrorTextRes: Int? = ChatStrings.uploadErrorMessage
    private var loadMoreErrorImageRes: Int? = null
    /**
     * Title for the load-more error state (305); while it is null that state falls back to
     * loadErrorTextRes.
     */
    private var loadMoreErrorTitleRes: Int? = null

    private var loadErrorTextRes = ChatStrings.loadErrorTitle
    private var loadErrorMessageRes: Int? = ChatStrings.loadErrorMessage
    /**
     * Set by setLoadErrorResources and read as the icon of the loading error state (302).
     */
    private var uploadErrorImageRes: Int? = null

    /**
     * Read by the text watcher so typing cannot enable send while offline; only
     * setInternetConnectionAvailability changes it.
     */
    private var hasInternetConnection = true
    // endregion

    init {
        // Only attribute handling runs at construction; listeners and the list are attached later,
        // when setAdapter calls initViews.
        setAttrs(attrs)
    }
    private fun initViews() {
        // CHANGING transitions animate the input row and root when children switch between VISIBLE
        // and GONE, for example when recording hides the text field and shows the waveform.
        binding.layoutMessage.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        binding.layoutRoot.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        // Send starts disabled; only the text watcher, setInternetConnectionAvailability or a
        // finished recording enable it.
        binding.imageSend.isEnabled = false
        // Runs on every setAdapter call; click listeners are replaced, but the text watcher and
        // scroll listener are added, so each further call adds another of each.
        bindListeners()
        setupRecyclerView()
    }
    /**
     * Returns the input row to idle: a one-zero waveform that is hidden, an empty text field, both
     * recording flags false, send visible but disabled and greyed, and the mic with its idle icon
     * and tint.
     */
    private fun resetInput() {
        amplitudes.clear()
        amplitudes.add(0)
        // Clearing the text fires afterTextChanged with blank text, which makes the mic visible
        // again if typing had hidden it.
        binding.editMessage.setText("")
        isRecording = false
        hasRecordedAudio = false
        binding.waveformSeekBar.isEnabled = false
        binding.waveformSeekBar.visibility = GONE
        binding.waveformSeekBar.setSample(amplitudes.toIntArray())
        binding.editMessage.visibility = VISIBLE
        binding.imageAttachment.visibility = VISIBLE
        binding.imageSend.visibility = VISIBLE
        binding.imageSend.isEnabled = false
        binding.imageSend.setColorFilter(
            ContextCompat.getColor(
                context,
                ChatColors.sendDisabled,
            ),
        )
        binding.imageMic.setImageResource(
            ChatIcons.mic,
        )
        binding.imageMic.setColorFilter(ContextCompat.getColor(context, ChatColors.idleMic))
    }
    fun ignoreDimensions(
        width: Int,
        height: Int,
    ) {
        return
    }

    private fun setAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    EmptyIntArrayHolder.emptyIntArray,
                    styleId,
                    layoutId,
                )

            typedArray.recycle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // Blank or whitespace-only text shows the mic and disables send; any other text hides the
        // mic and enables send only while hasInternetConnection is true. For example, "  " counts
        // as blank, and "hi" typed offline hides the mic but leaves send disabled.
        binding.editMessage.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrBlank()) {
                        binding.imageMic.visibility = VISIBLE
                        binding.imageSend.isEnabled = false
                        binding.imageSend.setColorFilter(
                            ContextCompat.getColor(context, ChatColors.sendDisabled),
                        )
                    } else {
                        binding.imageMic.visibility = GONE
                        if (hasInternetConnection) {
                            binding.imageSend.isEnabled = true
                            binding.imageSend.setColorFilter(
                                ContextCompat.getColor(context, ChatColors.sendEnabled),
                            )
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // no need to do anything
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // no need to do anything
                }
            },
        )

        // One button sends either the finished recording or the typed text, chosen by
        // hasRecordedAudio, and resetInput then clears both kinds of input.
        binding.imageSend.setOnClickListener {
            if (hasRecordedAudio) {
                // A copy, so resetInput clearing amplitudes right after does not empty the list
                // handed to the callback.
                val amps = ArrayList(amplitudes)
                adapter?.chatCallback?.onAudioRecorded(File(audioFilePath), amps)
            } else {
                adapter?.chatCallback?.onSendMessage(binding.editMessage.text.toString())
            }
            resetInput()
        }

        // The audio permission is required to record, plus both storage permissions on versions
        // before Android 13. Without them, releasing the mic asks the listener for them
        // (onRecordAudioRequested).
        binding.imageMic.setOnTouchListener { _, motionEvent ->
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.RECORD_AUDIO,
                ) == PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED)
            ) {
                // On press, a finished recording waiting to be sent is dropped from the input;
                // otherwise a new recording starts.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    if (hasRecordedAudio) {
                        resetInput()
                    } else {
                        startRecording()
                    }
                }
                // Release and cancel are treated alike, so a gesture taken over by a parent still
                // ends the recording.
                if (motionEvent.action == MotionEvent.ACTION_UP ||
                    motionEvent.action == MotionEvent.ACTION_CANCEL
                ) {
                    // isRecording is false here when the press only discarded a recording or the
                    // recorder failed to start, so the input is just reset.
                    if (isRecording) {
                        stopRecording()
                        // A hold of one second or less is too short to keep: the recording is
                        // stopped, the input reset and a hint toast shown. For example, down at
                        // 5000 ms and up at 5800 ms gives 800, which is at most 1000, so no audio
                        // is offered for sending.
                        if (motionEvent.eventTime - motionEvent.downTime <= 1000) {
                            resetInput()
                            showRecordToast()
                        }
                    } else {
                        resetInput()
                    }
                }
            } else if (motionEvent.action == MotionEvent.ACTION_UP ||
                motionEvent.action == MotionEvent.ACTION_CANCEL
            ) {
                // The request is made only on release, so one tap asks once instead of on both
                // press and release.
                adapter?.chatCallback?.onRecordAudioRequested()
            }
            // Returns false, so the event is not consumed here and the view's own touch handling
            // still runs.
            return@setOnTouchListener false
        }

        // Every focus change posts a FocusRequestRunnable that runs 700 ms later and calls
        // requestFocus only when the change was a loss of focus.
        binding.editMessage.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                // Give the focus back to the field after a short delay if it lost it
                this.postDelayed(FocusRequestRunnable(hasFocus, v), 700)
            }

        binding.imageAttachment.setOnClickListener {
            adapter?.chatCallback?.onAddAttachment()
        }

        // Clears the badge and the adapter's unread count, then scrolls smoothly to the last
        // message; the size check avoids asking for position -1 on an empty list.
        binding.fabScrollDown.setOnClickListener {
            setUnReadCount(0)
            if (adapter != null) {
                adapter!!.resetUnreadCount()
                if (adapter!!.messages.size > 0) {
                    binding.recyclerMessages.smoothScrollToPosition(
                        adapter!!.messages.size - 1,
                    )
                }
            }
        }

        // The retry button and the load-more error text both ask the listener to load again.
        binding.buttonRetry.setOnClickListener {
            adapter?.chatCallback?.onLoadMore()
        }
        binding.textLoadingMoreError.setOnClickListener {
            adapter?.chatCallback?.onLoadMore()
        }

        // For content inserted from the keyboard, a non-blank content URI wins; the link URI is
        // used only when no content URI is present.
        binding.editMessage.setKeyBoardInputCallbackListener(
            object : RichContentEditText.KeyBoardInputCallbackListener {
                override fun onContentReceived(
                    inputContentInfo: InputContentInfoCompat?,
                    flags: Int,
                    opts: Bundle?,
                ) {
                    val inputContentUri = inputContentInfo?.contentUri?.toString()
                    val linkUri = inputContentInfo?.linkUri

                    if (!inputContentUri.isNullOrBlank()) {
                        adapter?.chatCallback?.onRichContentSelected(inputContentUri)
                    } else if (linkUri != null) {
                        adapter?.chatCallback?.onMediaPicked(linkUri)
                    }
                }
            },
        )
    }
    private fun setupRecyclerView() {
        binding.recyclerMessages.layoutManager = layoutManager
        binding.recyclerMessages.adapter = adapter
        // With no item animator, list changes are applied without animation.
        binding.recyclerMessages.itemAnimator = null
        // When scrolling settles and the list cannot scroll further down, the newest message is in
        // view, so the badge and the adapter's unread count are cleared.
        binding.recyclerMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.canScrollVertically(1).not()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        setUnReadCount(0)
                        adapter?.resetUnreadCount()
                    }
                }
            }
        })
    }

    /**
     * Shows the record toast
     */
    private fun showRecordToast() {
        // Placing the custom toast near the mic needs an Activity window; without one, a plain
        // long toast with the record hint text is shown instead.
        val activity = ActivityUtils.findActivity(context)
        if (activity != null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val toastBinding = CustomAudioRecordToastBinding.inflate(inflater)
            val toast = Toast(context)
            toast.view = toastBinding.root

            // Get the window from the associated activity.
            val window = activity.window
            positionToast(toast, window)
            toast.show()
        } else {
            Toast.makeText(
                context,
                resources.getString(ChatStrings.recordHint),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Stops any playback in the adapter, swaps the text field and buttons for the waveform,
     * deletes the previous finished recording's file, then configures and starts a recorder and
     * the sampler loop.
     */
    private fun startRecording() {
        adapter?.stopPlayback()
        amplitudes.clear()
        amplitudes.add(0)
        binding.waveformSeekBar.isEnabled = false
        binding.waveformSeekBar.setSample(amplitudes.toIntArray())
        binding.editMessage.visibility = GONE
        binding.imageAttachment.visibility = GONE
        binding.imageSend.visibility = INVISIBLE
        binding.waveformSeekBar.visibility = VISIBLE
        binding.imageMic.setImageResource(
            ChatIcons.mic,
        )
        binding.imageMic.setColorFilter(ContextCompat.getColor(context, ChatColors.idleMic))

        // Copied to a local so the null check and later use see the same value.
        val existingFilePath = audioFilePath
        // Only a finished recording's file is deleted; any error during deletion is swallowed so
        // it cannot block the new recording.
        if (hasRecordedAudio && existingFilePath != null) {
            try {
                val previousFile = File(existingFilePath)
                if (previousFile.exists()) {
                    previousFile.delete()
                }
            } catch (e: Exception) {}
        }

        // The output path is the listener's recording directory; it is null when no adapter is set.
        audioFilePath = adapter?.chatCallback?.getRecordingDirectory()
        // A new recorder each time; the previous one was released and set to null by stopRecording
        // or by a failed start.
        recorder = MediaRecorder()
        // MediaRecorder needs the audio source set before the output format, and the format before
        // the encoder.
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        // Mono, 48 kHz, 128 kbps AAC in an MPEG-4 container; if any of these setters throws, the
        // catch sets only format and encoder and leaves channels, rate and bit rate at the
        // recorder's defaults.
        try {
            recorder?.apply {
                setAudioChannels(1)
                setAudioSamplingRate(48000)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(128000)
            }
        } catch (e: Exception) {
            // Fall back to setting only the output format and encoder
            recorder?.apply {
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
        }
        // The output file must be set before prepare is called.
        recorder?.setOutputFile(audioFilePath)

        // If prepare or start throws, isRecording stays false, the sampler is never posted and the
        // recorder is released.
        try {
            recorder?.prepare()
            recorder?.start()
            // Set only after start returns, so the sampler reads amplitudes from a recorder that
            // is running.
            isRecording = true
            mainHandler.post(amplitudeSampler)
        } catch (e: Exception) {
            isRecording = false
            recorder?.release()
            recorder = null
            resetInput()
        }
    }

    /**
     * Stops and releases the recorder, marks audio as recorded, stops the sampler, enables send
     * and turns the mic into a discard button; if stop or release throws, the catch frees the
     * recorder and resets the input, so no audio is kept.
     */
    private fun stopRecording() {
        try {
            // When the recorder is already null, hasRecordedAudio keeps its previous value, but
            // the buttons still switch to their recorded look.
            if (recorder != null) {
                recorder?.stop()
                recorder?.release()
                recorder = null
                hasRecordedAudio = true
            }
            isRecording = false
            // Removes any pending sampler run; the sampler would also stop on its next run because
            // isRecording is now false.
            mainHandler.removeCallbacks(amplitudeSampler)
            binding.imageSend.visibility = VISIBLE
            binding.imageSend.isEnabled = true
            binding.imageSend.setColorFilter(
                ContextCompat.getColor(
                    context,
                    ChatColors.sendEnabled,
                ),
            )
            binding.imageMic.setImageResource(
                ChatIcons.discardRecording,
            )
            binding.imageMic.setColorFilter(ContextCompat.getColor(context, ChatColors.recordedMic))
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            resetInput()
        }
    }

    /**
     * Polls every 80 ms while isRecording is true and appends the recorder's max amplitude since
     * the previous call. The waveform shows at most 41 values, the first 40 plus the newest: with
     * 101 entries (the leading 0 and 100 samples), it shows entries 0 to 39 and entry 100.
     */
    private val amplitudeSampler: Runnable =
        object : Runnable {
            override fun run() {
                if (isRecording) {
                    val maxAmplitude = recorder!!.maxAmplitude
                    amplitudes.add(maxAmplitude)
                    val amplitudeList =
                        if (amplitudes.size > 40) {
                            val first40 = amplitudes.take(40).toMutableList()
                            first40.add(amplitudes.last())
                            first40.toIntArray()
                        } else {
                            amplitudes.toIntArray()
                        }
                    binding.waveformSeekBar.setSample(amplitudeList)
                    mainHandler.postDelayed(this, 80)
                }
            }
        }
    /**
     * Anchors the toast to the top end of the screen with a vertical offset that puts its bottom
     * edge at the mic's top. For example, a mic at window y 1800, a visible frame top of 60 and a
     * 120-pixel-tall toast give a y offset of 1800 - 60 - 120 = 1620.
     */
    fun positionToast(
        toast: Toast,
        window: Window,
    ) {
        // Get the visible display frame.
        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        val imageMicLocation = IntArray(2)
        binding.imageMic.getLocationInWindow(imageMicLocation)
        val imageMicX = imageMicLocation[0]
        // Subtracting the visible frame's top makes the y value relative to the area where top
        // gravity places the toast.
        val imageMicY = imageMicLocation[1] - rectangle.top

        // Get window dimensions
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // Measure toast view.
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        // Unspecified specs let the toast view take its natural height, which is needed for the
        // offset before the toast is shown.
        toast.view!!.measure(widthMeasureSpec, heightMeasureSpec)
        val toastViewHeight = toast.view!!.measuredHeight

        val imageMicHeight = binding.imageMic.width
        val imageMicWidth = binding.imageMic.width

        // Position at the top end
        val gravity = Gravity.TOP or Gravity.END
        toast.setGravity(
            gravity,
            (imageMicHeight + imageMicWidth / 2),
            (imageMicY - (toastViewHeight)),
        )
    }

    /**
     * Sets send error resources
     */
    fun setSendErrorResources(
        textRes: Int,
        messageRes: Int?,
        imageRes: Int,
    ) {
        // These values are read when setChatState shows the send error state (308).
        sendErrorTextRes = textRes
        sendErrorMessageRes = messageRes
        sendErrorImageRes = imageRes
    }

    /**
     * Sets load error resources
     */
    fun setLoadErrorResources(
        textRes: Int,
        messageRes: Int?,
        imageRes: Int,
    ) {
        // Read by the loading error state (302); that state takes its icon from
        // uploadErrorImageRes, which is set here.
        loadErrorTextRes = textRes
        loadErrorMessageRes = messageRes
        uploadErrorImageRes = imageRes
    }

    /**
     * Sets upload error resources
     */
    fun setUploadErrorResources(
        textRes: Int,
        messageRes: Int?,
        imageRes: Int,
    ) {
        // The title is read by states 303 and 306; the message and image go into
        // loadMoreErrorTextRes and loadMoreErrorImageRes, which state 303 reads.
        uploadErrorTextRes = textRes
        loadMoreErrorTextRes = messageRes
        loadMoreErrorImageRes = imageRes

    }

    /**
     * Sets load-more error resources
     */
    fun setLoadMoreErrorResources(textRes: Int, imageRes: Int) {
        // Only the title is stored; state 305 shows it, falling back to loadErrorTextRes while it
        // is null.
        loadMoreErrorTitleRes = textRes
    }

    /**
     * Sets the chat adapter and initializes the chat view
     */
    fun setAdapter(chatAdapter: MessageAdapter) {
        // The adapter must be stored before initViews, because setupRecyclerView attaches whatever
        // adapter is set at that moment.
        this.adapter = chatAdapter
        chatAdapter.setChatViewProperty(this)
        initViews()
    }

    /**
     * Handles different chat states and updates UI accordingly
     */
    internal fun setChatState(state: Int) {
        // The top strip carries load-more progress and errors, the middle panel carries full
        // loading and error screens; 307 hides both, and any code not listed changes nothing.
        when (state) {
            // Normal / end of messages
            307 -> {
                binding.layoutChatStatesTop.visibility = GONE
                binding.layoutChatStatesMid.visibility = GONE
            }

            // Loading
            301 -> {
                binding.layoutChatStatesTop.visibility = GONE
                binding.layoutChatStatesMid.visibility = VISIBLE
                binding.layoutLoading.visibility = VISIBLE
                binding.layoutError.visibility = GONE
            }

            // Loading error
            302 -> {
                binding.layoutChatStatesTop.visibility = GONE
                binding.layoutChatStatesMid.visibility = VISIBLE
                binding.layoutLoading.visibility = GONE
                binding.layoutError.visibility = VISIBLE
                binding.buttonRetry.visibility = VISIBLE

                // Set error icon resource if available
                binding.imageError.visibility = View.GONE
                // The icon is hidden first and shown only when a resource is set, so an icon from
                // an earlier state does not remain.
                uploadErrorImageRes?.let {
                    binding.imageError.visibility = View.VISIBLE
                    binding.imageError.setImageResource(it)
                }

                binding.textErrorTitle.setText(loadErrorTextRes)
                // With no message resource, the message line is hidden rather than left with older
                // text.
                loadErrorMessageRes?.let {
                    binding.textError.setText(it)
                    binding.textError.visibility = VISIBLE
                } ?: run {
                    binding.textError.visibility = GONE
                }
            }

            // Upload error
            303 -> {
                binding.layoutChatStatesTop.visibility = GONE
                binding.layoutChatStatesMid.visibility = VISIBLE
                binding.layoutLoading.visibility = GONE
                binding.layoutError.visibility = VISIBLE
                binding.buttonRetry.visibility = VISIBLE
                // Using loadMoreErrorImageRes for upload errors in the mid section
                binding.imageError.visibility = View.GONE
                loadMoreErrorImageRes?.let {
                    binding.imageError.visibility = View.VISIBLE
                    binding.imageError.setImageResource(it)
                }

                binding.textErrorTitle.setText(uploadErrorTextRes)
                loadMoreErrorTextRes?.let {
                    binding.textError.setText(it)
                    binding.textError.visibility = VISIBLE
                } ?: run {
                    binding.textError.visibility = GONE
                }
            }

            // Loading more
            304 -> {
                binding.layoutChatStatesTop.visibility = VISIBLE
                binding.layoutChatStatesMid.visibility = GONE
                binding.progressLoadingMore.visibility = VISIBLE
                binding.textLoadingMoreError.visibility = GONE
            }
            // Loading more error
            305 -> {
                binding.layoutChatStatesTop.visibility = VISIBLE
                binding.layoutChatStatesMid.visibility = GONE
                binding.progressLoadingMore.visibility = GONE
                binding.textLoadingMoreError.visibility = VISIBLE
                // Falls back to the general load error title while no load-more title has been
                // set.
                binding.textLoadingMoreError.setText(loadMoreErrorTitleRes ?: loadErrorTextRes)
            }
            // Loading more upload error
            306 -> {
                binding.layoutChatStatesTop.visibility = VISIBLE
                binding.layoutChatStatesMid.visibility = GONE
                binding.progressLoadingMore.visibility = GONE
                binding.textLoadingMoreError.visibility = VISIBLE
                binding.textLoadingMoreError.setText(uploadErrorTextRes)
            }

            // Message send error
            308 -> {
                binding.layoutChatStatesTop.visibility = GONE
                binding.layoutChatStatesMid.visibility = VISIBLE
                binding.layoutLoading.visibility = GONE
                binding.layoutError.visibility = VISIBLE
                // Unlike states 302 and 303, the send error state shows no retry button.
                binding.buttonRetry.visibility = GONE

                // Set error icon resource if available
                binding.imageError.visibility = View.GONE
                sendErrorImageRes?.let {
                    binding.imageError.visibility = View.VISIBLE
                    binding.imageError.setImageResource(it)
                }

                binding.textErrorTitle.setText(sendErrorTextRes)
                sendErrorMessageRes?.let {
                    binding.textError.setText(it)
                    binding.textError.visibility = VISIBLE
                } ?: run {
                    binding.textError.visibility = GONE
                }
            }
        }
    }

    /**
     * Updates the UI based on internet connection availability
     */
    fun setInternetConnectionAvailability(isAvailable: Boolean) {
        // Stored first so that later typing follows the new state through the text watcher.
        hasInternetConnection = isAvailable
        if (isAvailable) {
            binding.textNoInternet.visibility = GONE
            binding.imageMic.isEnabled = true
            binding.imageAttachment.isEnabled = true

            // Update send button based on message content
            if (binding.editMessage.text.toString().isBlank().not()) {
                binding.imageSend.isEnabled = true
                binding.imageSend.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        ChatColors.sendEnabled,
                    ),
                )
            } else {
                binding.imageSend.isEnabled = false
                binding.imageSend.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        ChatColors.sendDisabled,
                    ),
                )
            }
        } else {
            binding.textNoInternet.visibility = VISIBLE
            // A disabled view does not call its OnTouchListener, so the mic cannot start a
            // recording while offline.
            binding.imageMic.isEnabled = false
            binding.imageAttachment.isEnabled = false
            binding.imageSend.isEnabled = false
            binding.imageSend.setColorFilter(
                ContextCompat.getColor(
                    context,
                    ChatColors.sendDisabled,
                ),
            )
            // Stop recording if it was in progress
            if (isRecording) {
                // A recording in progress is stopped and then dropped by resetInput, so nothing
                // from it is left to send.
                stopRecording()
                resetInput()
            }
        }
    }

    /**
     * Updates the unread message count and UI indicators
     */
    internal fun setUnReadCount(count: Int) {
        // Zero hides the badge and the scroll-down button; any other value, negative ones
        // included, shows both with that number.
        if (count == 0) {
            binding.textNewMessageCount.text = ""
            binding.textNewMessageCount.visibility = GONE
            binding.fabScrollDown.visibility = GONE
        } else {
            binding.textNewMessageCount.text = count.toString()
            binding.textNewMessageCount.visibility = VISIBLE
            binding.fabScrollDown.visibility = VISIBLE
        }
    }
}
