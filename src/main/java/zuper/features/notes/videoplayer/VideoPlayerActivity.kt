/*
 * Plays one video, named by the "FILE_PATH" extra, in a full-screen ExoPlayer view that loops it
 * and lets a pinch switch between fitting and zooming. onResume builds the player through
 * preparePlayer, and onPause tears it down through releasePlayer, which saves the window index and
 * position so the next preparePlayer can seek back to them. Touches on the player view go to a
 * scale detector and a tap detector; a tap toggles the controller, and the controller's visibility
 * listener shows or hides the system bars. A video size listener sorts the video's shape into
 * videoAspectState, and updateScaleEnabled checks that shape against the screen orientation to
 * decide whether a pinch may change the resize mode.
 */
package zuper.features.notes.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import kotlin.math.max
import zuper.features.notes.R
import zuper.features.notes.binding.ActivityVideoPlayerBinding
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.databinding.viewBinding

class VideoPlayerActivity : BaseActivity(R.layout.activity_video_player) {

    private val binding by viewBinding(ActivityVideoPlayerBinding::bind)
    private var player: SimpleExoPlayer? = null
    /**
     * Set true in onCreate, then copied back from the player on release, so a video the user
     * paused stays paused after resuming.
     */
    private var playWhenReady = false
    /**
     * Window index and position in milliseconds, saved by savePlayerState; both stay null until
     * the first release, so the first preparePlayer starts from the default position.
     */
    private var resumeWindow: Int? = null
    private var resumePosition: Int? = null

    /**
     * Feeds the ProgressiveMediaSource in preparePlayer, so it must be assigned before onResume
     * runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var cacheDataSourceFactory: CacheDataSourceFactory
    private lateinit var bandwidthMeter: BandwidthMeter
    private var analyticsCollector: AnalyticsCollector? = null
    /**
     * Only the video size listener sets this; it stays -1 until the first size report, so pinching
     * does nothing until then.
     */
    private var videoAspectState = -1//when state is 0 -> square, 1 -> portrait , 2 -> landscape
    /**
     * Gates the pinch handler and is true only when the video's shape matches the current screen
     * orientation.
     */
    private var scaleEnabled = false

    override fun getScreenName(): String = "VIDEO_PLAYER"

    override fun onClicked() {
        //ignored
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating the device recomputes the gate; a portrait video (state 1) turned to landscape
        // loses zoom.
        updateScaleEnabled(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playWhenReady = true
        // preparePlayer passes this same meter to the player builder, so it must exist before
        // onResume.
        bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        val dataSourceFactory =
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, "mediaPlayerSample"),
                bandwidthMeter as TransferListener
            )
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        // The controller never appears on its own; the tap detector shows and hides it.
        binding.playerView.controllerAutoShow = false
        binding.playerView.controllerHideOnTouch = true

        initGestureDetectors()
    }

    private fun updateScaleEnabled(configuration: Configuration) {
        val orientation = configuration.orientation
        // Example: a 720x1280 video gives state 1, which enables scaling in portrait and disables
        // it in landscape; square (0) and unknown (-1) states always disable it.
        when {
            orientation == Configuration.ORIENTATION_PORTRAIT && videoAspectState == 1
            -> scaleEnabled = true
            orientation == Configuration.ORIENTATION_LANDSCAPE && videoAspectState == 2
            -> scaleEnabled = true
            else -> scaleEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Guard against building a second player; because onPause always nulls player, a normal
        // resume rebuilds it.
        if (player == null) {
            preparePlayer()
            binding.playerView.onResume()
        }
        hideSystemUi()
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.onPause()
        // Releasing on every pause frees the player, and releasePlayer saves the position first so
        // resume continues from there.
        releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        // In portrait the view starts fitted; in landscape it keeps whatever resize mode it
        // already had.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a dialog or system overlay, restores the hidden bars.
        if (hasFocus) {
            hideSystemUi()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGestureDetectors() {
        // The system bars follow the controller: they show while the controls are visible and hide
        // otherwise.
        binding.playerView.setControllerVisibilityListener {
            if (it == View.VISIBLE)
                showSystemUi()
            else
                hideSystemUi()
        }

        val scaleDetector = ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector?): Boolean {
                    if (detector != null && scaleEnabled) {
                        // Each onScale step is judged on its own factor: spreading the fingers
                        // (say 1.05) switches to ZOOM and hides the controls, while pinching in
                        // (say 0.95) switches back to FIT.
                        if (detector.scaleFactor != 1f) {
                            if (detector.scaleFactor < 1f) {// zoom out
                                binding.playerView.resizeMode =
                                    AspectRatioFrameLayout.RESIZE_MODE_FIT
                            } else {// zoom in
                                binding.playerView.resizeMode =
                                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                binding.playerView.hideController()
                            }
                        }
                    }
                    return true
                }

                // Returning false here would make the detector ignore the rest of the gesture.
                override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector?) {

                }
            })

        val simpleDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            // This fires only for a confirmed single tap, so the start of a double tap does not
            // toggle the controls.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                if (!binding.playerView.isControllerVisible) {
                    binding.playerView.showController()
                } else {
                    binding.playerView.hideController()
                }
                return true
            }
        })
        binding.playerView.setOnTouchListener { v, event ->
            val scaleResult = scaleDetector.onTouchEvent(event)
            // Both detectors see every event because each result is stored before the check; the
            // event counts as handled if either detector used it, and otherwise it falls back to
            // the activity's onTouchEvent.
            val simpleResult = simpleDetector.onTouchEvent(event)
            simpleResult || scaleResult || super.onTouchEvent(event)
        }
    }

    private fun preparePlayer() {
        binding.playerView.requestFocus()
        // Each player gets a new collector, since the previous one went away with the released
        // player.
        analyticsCollector = AnalyticsCollector(Clock.DEFAULT)
        player = SimpleExoPlayer.Builder(this).setBandwidthMeter(bandwidthMeter)
            .setAnalyticsCollector(analyticsCollector!!).build().apply {
                // REPEAT_MODE_ONE loops the single item endlessly.
                repeatMode = Player.REPEAT_MODE_ONE
            }
        binding.playerView.player = player
        player?.playWhenReady = playWhenReady
        val mediaSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        // Throws NullPointerException if the extra is missing or was put as null through
        // createIntent.
        val mediaItem = intent.getStringExtra("FILE_PATH")!!
        val mediaSource =
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(mediaItem))
        // True only after a release has saved state.
        val haveStartPosition = resumeWindow != null && resumePosition != null
        if (haveStartPosition) {
            val currentWindow = resumeWindow!!
            val currentPosition = resumePosition!!
            // A valid window index means seek first, then set the source with resetPosition false
            // so the seek holds; C.INDEX_UNSET means reset to the default position instead.
            val startFromBeginWindow = currentWindow != C.INDEX_UNSET
            if (startFromBeginWindow) player?.seekTo(currentWindow, currentPosition.toLong())
            player?.setMediaSource(mediaSource, !startFromBeginWindow)
        }else
            player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.addVideoListener(object : VideoListener {
            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
                // Example: 1920x1080 gives about 1.78, which is state 2; 1080x1080 gives 1.0,
                // which is state 0. A zero height gives Infinity (state 2) or NaN, and NaN matches
                // no branch.
                val ratio = width.toDouble() / height
                when {
                    ratio < 1 -> videoAspectState = 1
                    ratio == 1.toDouble() -> {
                        videoAspectState = 0
                        scaleEnabled = false
                    }
                    ratio > 1 -> videoAspectState = 2
                }
                // Recheck the gate against the current orientation now that the shape is known.
                updateScaleEnabled(resources.configuration)
            }
        })
    }

    private fun showSystemUi() {
        // The layout flags keep the content laid out full-screen, so the video does not shift when
        // the bars appear.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun hideSystemUi() {
        // With IMMERSIVE_STICKY, bars swiped into view hide again on their own.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun releasePlayer() {
        player?.let {
            // Read before release, so the next player keeps the user's play or pause choice.
            playWhenReady = it.playWhenReady
            savePlayerState()
            it.stop()
            it.release()
        }
        player = null
    }

    private fun savePlayerState() {
        player?.let {
            resumeWindow = it.currentWindowIndex
            // max clamps a negative current position to 0.
            resumePosition = max(0, it.currentPosition.toInt())
        }
    }

    companion object {
        /**
         * The value becomes the FILE_PATH extra, which preparePlayer parses as a URI.
         */
        fun createIntent(context: Context?, value: String?): Intent {
            return Intent(context,VideoPlayerActivity::class.java).apply {
                putExtra("FILE_PATH", value)
            }
        }
    }
}
