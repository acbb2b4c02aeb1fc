package kr.co.dorlaro.coviad.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.video.VideoListener
import java.io.IOException
import java.net.MalformedURLException
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer
import kr.co.dorlaro.coviad.R
import okhttp3.Request
import okhttp3.Response
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import omsdk.OmsdkManager
import com.iab.omid.library.adsession.AdEvents
import com.iab.omid.library.adsession.AdSession
import com.iab.omid.library.adsession.CreativeType
import com.iab.omid.library.adsession.media.InteractionType
import com.iab.omid.library.adsession.media.MediaEvents
import com.iab.omid.library.adsession.media.Position
import com.iab.omid.library.adsession.media.VastProperties
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import ad.vast.VastAd
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline

/**
 * Only a Context constructor is provided, so the view is built in code rather than inflated from
 * XML, and initialize replaces any layout params with MATCH_PARENT width and WRAP_CONTENT height.
 */
class CoviAdPlayerView : RelativeLayout, DefaultLifecycleObserver {

    companion object {
        private const val TAG = "CoviAdPlayerView"
    }

    /**
     * startPlayback reads this to decide whether a later start counts as a resume: only PAUSE or
     * ERROR become RESUME and fire onResume, so starting twice in a row reports nothing the second
     * time.
     */
    enum class VideoPlayState {
        NONE,
        STARTED,
        PAUSE,
        RESUME,
        ENDED,
        ERROR
    }

    /**
     * The first six callbacks must be implemented; the buffering, landing and started callbacks
     * default to no-ops. onBufferingEnd is delivered from a block posted to the main looper, while
     * the other callbacks run wherever the calling path runs.
     */
    interface AdListener {
        fun onReadyToPlay()
        fun onBufferingStart() {}
        fun onBufferingEnd() {}
        fun onVideoEnded()
        fun onReplay()
        fun onPause()
        fun onResume()
        fun onError()
        fun onLanding() {}
        fun onVideoStarted() {}
    }

    // dp 크기 (onAttachedToWindow 에서 px 로 계산)
    private var buttonPadding = 0
    private var buttonMargin = 0

    /**
     * Like the padding and margin above, every size here stays 0 until the dpToPx block in
     * onAttachedToWindow, which is why setupViews and every create* builder must run after that
     * block or they lay out zero-sized views.
     */
    private var iconSize = 0
    private var smallIconSize = 0
    private var mediumIconSize = 0
    private var largeIconSize = 0
    private var extraLargeSize = 0
    private var bigButtonSize = 0

    private var smallSpacing = 0
    private var mediumSpacing = 0
    private var largeSpacing = 0
    private var tinySpacing = 0
    private var wideSpacing = 0
    private var textSpacing = 0
    private var iconMargin = 0

    private var ctaWidth = 0
    private var ctaHeight = 0
    private var layoutSize = 0
    private var largestSize = 0

    /**
     * Optional; every callback goes through a safe call, so events are simply dropped until
     * setAdListener is called.
     */
    private var adListener: AdListener? = null
    /**
     * Holds the inflated ad layout only when Open Measurement is enabled at the time
     * inflatePlayerView runs; setupAdSession registers it as the measured ad view.
     */
    private var adRootView: View? = null
    private var adSession: AdSession? = null

    private var mediaEvents: MediaEvents? = null
    private var adEvents: AdEvents? = null
    /**
     * Set to true in onAttachedToWindow when the verification script URL is not empty, and set
     * back to false by replayVideo, so a replay sends no further Open Measurement events.
     */
    private var omsdkEnabled = false
    /**
     * Ensures the Open Measurement loaded event is sent at most once for this view, even though
     * readyToPlayCount is reset on every attach and on errors.
     */
    private var loadedSent = false

    /**
     * Captured once in initialize; checkVisibility uses its height as the bottom edge of the
     * screen.
     */
    private val screenSize = Point()
    /**
     * Created in setupExoPlayer and released in onDetachedFromWindow; a new instance is built on
     * each attach because exoPlayerCreated is cleared on detach.
     */
    internal lateinit var exoPlayer: SimpleExoPlayer
    internal lateinit var playerView: PlayerView
    /**
     * Starts true and onAttachedToWindow calls mute, so every attach begins silent whatever the
     * user chose before.
     */
    private var muted = true
    private var savedVolume = 0f

    private lateinit var playButton: ViewGroup
    /**
     * The overlay built by createPauseLayout; it is shown while paused and its inner button
     * resumes playback.
     */
    private lateinit var pauseButton: ViewGroup
    private lateinit var volumeOnOffButton: ImageButton
    private lateinit var videoDurationView: ViewGroup
    private lateinit var endScreenView: View
    private lateinit var privacyButton: ImageButton

    /**
     * Must be set through setVastAd before attach, otherwise the first read in onAttachedToWindow
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var vastAd: VastAd
    /**
     * Length in whole seconds taken from the creative; the countdown view shows it first and
     * updateCountdown derives the remaining time from it.
     */
    private var videoDuration = 0
    private val httpClient = OkHttpClient()

    private lateinit var ctaButton: Button

    private var hasCta = false

    /**
     * The value "atp" starts playback as soon as the view is allowed to play; any other value,
     * such as "ctp", shows the play button instead and waits for a tap.
     */
    private var playType: String? = "atp"
    private lateinit var videoTimeTextView: TextView
    /**
     * A java.util.Timer whose task runs on its own thread, not the main thread, so the code it
     * calls posts its view changes to the main looper.
     */
    private var progressTimer: Timer? = null
    /**
     * Gate for every start path: set by checkVisibility when the whole view is on screen, by
     * lifecycle resume, and forced to true when autoPlay is false.
     */
    private var enablePlay = false
    private lateinit var videoPlayerListener: Player.EventListener
    private lateinit var videoEventListener: VideoListener
    private var keepAspectRatio = false
    private var impressionSent = false

    private var attached = false
    /**
     * 0 means not buffering, 1 means the player reported buffering, 2 means playback actually
     * stopped and a buffering start was reported, and 3 means the player is ready again and
     * checkBufferingEnd will restart playback and return to 0.
     */
    private var bufferingState = 0
    /**
     * 0 means onReadyToPlay has not been reported; it is reset on attach and on player errors, so
     * the next STATE_READY after either reports again.
     */
    private var readyToPlayCount = 0
    private var adCompleted = false
    /**
     * Debounces the replay button: replayVideo ignores clicks until a one-shot timer clears this
     * flag 3000 ms later.
     */
    private var replayInProgress = false
    /**
     * Never reset after initialize, so onVideoStarted fires once per view instance, even across
     * replays.
     */
    private var startedCount = 0
    /**
     * Cleared by replayVideo, so the next startPlayback takes the first-start branch again.
     */
    private var started = false
    private var playing = false

    private var videoEnded = false
    private var exoListenersAttached = false
    private var exoPlayerCreated = false
    private var autoPlay = true
    /**
     * Maps each tracking event key to its pending PlayerMessage; the five keys are seeded here,
     * and resetTrackingMessages adds any other event key from the creative except "imp".
     */
    private  val trackingMessages: MutableMap<String, PlayerMessage?> = mutableMapOf(
        "start" to null,
        "qtr1" to null,
        "qtr2" to null,
        "qtr3" to null,
        "qtr4" to null)

    /**
     * Compile-time switches for the Log calls below; all are false, so none of the logging runs.
     */
    private val debugLog = false
    private val showNetworkLog = false
    private val showPlaybackLog = false
    private val showOmsdkLog = false
    private val showBufferingLog = false

    /**
     * Mirrors the last state seen in onPlayerStateChanged; isPlayerReady compares it with 3, the
     * value of Player.STATE_READY.
     */
    private var playbackState = Player.STATE_IDLE

    private var videoPlayState: VideoPlayState = VideoPlayState.NONE

    /**
     * updateCountdown reposts this runnable on playerView every 200 ms, so the countdown keeps
     * refreshing as long as the player is neither idle nor ended.
     */
    private var positionUpdater: Runnable = object : Runnable {
        override fun run() {
            updateCountdown()
        }
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * Records the screen size and builds the two listener objects; they are only registered later
     * in attachPlayerListeners, because the player does not exist yet.
     */
    private fun initialize(context: Context) {
        if (debugLog) {
            Log.d(TAG, "init() called with: context = [$context]")
        }

        val metrics = context.resources.displayMetrics
        screenSize.set(metrics.widthPixels, metrics.heightPixels)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        startedCount = 0
        videoEnded = false
        impressionSent = false

        videoPlayerListener = object: Player.EventListener {
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
            }

            override fun onSeekProcessed() {
                super.onSeekProcessed()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Kept so refreshPlayback and the public isPlaying can read the current state
                // without calling the player.
                playing = isPlaying
                if (showPlaybackLog) {
                    Log.d(TAG, "onIsPlayingChanged() called with: isPlaying = [$isPlaying]")
                }

                // Buffering phase 1 (set in onBufferingStart) turns into phase 2 only when
                // playback actually stops, so a brief buffer that never halts playback does not
                // report a buffering start.
                if(isPlaying == false && bufferingState == 1 && exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
                    if(showBufferingLog) Log.d(TAG, "buffering 시작")
                    adListener?.onBufferingStart()
                    if (omsdkEnabled) mediaEvents?.bufferStart() // 버퍼링
                    // Sets playWhenReady to false, so the player will not resume on its own once
                    // data arrives; checkBufferingEnd restarts it. bufferingState is still 1
                    // during this call, so pausePlayer skips the Open Measurement pause, and the
                    // stall is reported only as bufferStart.
                    pauseVideo()
                    bufferingState = 2
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
                super.onPlayerStateChanged(playWhenReady, state)
                if (showPlaybackLog) {
                    Log.d(
                        TAG,
                        "onPlaybackStateChanged() called with: playbackState = [$state]"
                    )
                }

                // Called on every state change to restart the positionUpdater loop, which stops
                // itself once the player goes idle or ends.
                updateCountdown()
                playbackState = state
                when (state) {
                    Player.STATE_BUFFERING -> {
                        onBufferingStart()
                    }

                    Player.STATE_READY -> { onAdReady() }
                    Player.STATE_ENDED -> { onVideoEnd() }
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
            }

            // ERROR makes the next startPlayback report a resume, and resetting readyToPlayCount
            // lets the next STATE_READY fire onReadyToPlay again.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                videoPlayState = VideoPlayState.ERROR
                adListener?.onError()
                readyToPlayCount = 0
                if (showPlaybackLog) {
                    Log.d(TAG, "onPlayerError() called with: error = [$error]")
                }
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                super.onTracksChanged(trackGroups, trackSelections)
            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                super.onTimelineChanged(timeline, manifest, reason)
            }
        }

        videoEventListener = object: VideoListener {
            override fun onSurfaceSizeChanged(w: Int, h: Int) {
                super.onSurfaceSizeChanged(w, h)
            }

            // Impressions go out on the first rendered frame only while the view may play;
            // otherwise the "start" tracking message sends them when it is delivered.
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                if( showPlaybackLog ) Log.d(TAG, "onRenderedFirstFrame() called")
                if( enablePlay && !impressionSent ) {
                    sendImpressions()
                }
            }

            override fun onVideoSizeChanged(w: Int, h: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                super.onVideoSizeChanged(w, h, unappliedRotationDegrees, pixelWidthHeightRatio)
            }
        }
    }

    /**
     * Runs on every STATE_READY, including after a seek or after buffering; its three steps are
     * independent, so each has its own guard.
     */
    private fun onAdReady() {
        // 처음 시작될 경우에만.
        if(readyToPlayCount == 0) {
            adListener?.onReadyToPlay()
            readyToPlayCount ++
            if(omsdkEnabled == true) {
                // notifyAdLoaded has its own loadedSent guard, so a repeated first-ready after an
                // error or a reattach sends the loaded event only once.
                notifyAdLoaded()
            }
        }

        // 자동 재생인 경우에는 재생 버튼을 숨김
        if(playType ==  "atp" && autoPlay == true) {
            // Hides the play button only in auto-play mode; with any other play type or with
            // autoPlay off, the button stays visible for a tap.
            playButton.visibility = View.GONE
        }

        // 버퍼링의 경우
        if(bufferingState == 2) {
            if(showBufferingLog == true) Log.d(TAG, "Buffering has ended. enablePlay = $enablePlay")
            if (omsdkEnabled == true) mediaEvents?.bufferFinish() // 버퍼링 종료
            bufferingState = 3

            // Recomputes enablePlay now, so the restart in checkBufferingEnd sees the current
            // visibility.
            checkVisibility()
        }
    }

    /**
     * Moves only from 0 to 1; repeated STATE_BUFFERING reports during phases 1 to 3 return early,
     * so one stall is never counted twice.
     */
    private fun onBufferingStart() {
        if (bufferingState != 0) {
            return
        }

        if(showBufferingLog == true) Log.d(TAG, "버퍼링 시작, enablePlay = $enablePlay")
        bufferingState = 1 // 버퍼링 시작 설정
    }

    /**
     * Builds a progressive single-file HTTP source with the app's package name as user agent; this
     * source type does not handle adaptive streaming manifests.
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        val userAgent: String = context.packageName
        val defaultDataSourceFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent)
        return ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(uri)
    }

    /**
     * Opens a fixed privacy page with ACTION_VIEW using this view's context.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/info/privacy.html"))
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Fire-and-forget callback for click tracking requests; failures and responses are both
     * ignored.
     */
    private class NoOpCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {}

        override fun onResponse(call: Call, response: Response) {}
    }

    /**
     * Flips the flag and then calls mute or unmute, which set the flag again and also update the
     * player volume, the icon and Open Measurement.
     */
    private fun changeMute() {
        muted = !muted
        if (muted) {
            mute()
        } else {
            unmute()
        }
    }

    /**
     * Sets the player volume to 0, swaps the icon and reports volume 0 to Open Measurement;
     * onAttachedToWindow and handleLifecyclePause both call it.
     */
    private fun mute() {
        muted = true
        exoPlayer.setVolume(0F)
        volumeOnOffButton.setImageResource(R.drawable.ic_mute) // 음소거

        if( debugLog ) Log.d(TAG, "changeMute() called")

        if (omsdkEnabled == true) mediaEvents?.volumeChange(0F)
    }

    /**
     * Restores full volume 1, not the savedVolume read at setup.
     */
    private fun unmute() {
        muted = false
        exoPlayer.setVolume(1F)
        volumeOnOffButton.setImageResource(R.drawable.ic_unmute) // 음소거 해제

        if( debugLog ) Log.d(TAG, "changeUnmute() called")

        if (omsdkEnabled == true) mediaEvents?.volumeChange(1f)
    }

    /**
     * Called after lifecycle resume: it always hides the pause overlay, then, once enablePlay is
     * set, auto-starts with "atp" or shows the play button otherwise, regardless of the autoPlay
     * flag.
     */
    private fun updatePlayPauseButtons() {
        pauseButton.visibility = GONE
        if(enablePlay == true) {
            if( playType == "atp" ) { // 자동 재생
                startPlayback()
            } else { // 화면 클릭 재생
                playButton.visibility = VISIBLE
            }
        }
    }

    /**
     * Every path that starts playback goes through here. It sets playWhenReady and then reports
     * either a first start or a resume.
     */
    private fun startPlayback() {
        exoPlayer.setPlayWhenReady(true)

        // 최초 1회만 시작 상태를 놓음.
        if(started == false) {
            started = true
            // startedCount keeps onVideoStarted to the first start of this instance; a replay only
            // resets started, so it records STARTED without calling onVideoStarted again.
            if(startedCount == 0) {
                startedCount ++
                adListener?.onVideoStarted()
            }

            videoPlayState = VideoPlayState.STARTED;
        } else {
            if(showBufferingLog == true) {
                Log.d(TAG,"prevVideoPlayState = ${describeVideoPlayState(videoPlayState)}");
                Log.d(TAG,"playbackState = ${describePlaybackState(exoPlayer.getPlaybackState())}");
            }
            var prevPlayState = videoPlayState
            // Example: pauseVideo sets PAUSE, and the next call here sets RESUME and fires
            // onResume; a further call sees RESUME and reports nothing.
            if(prevPlayState == VideoPlayState.PAUSE || prevPlayState == VideoPlayState.ERROR) {
                videoPlayState = VideoPlayState.RESUME

                adListener?.onResume()
                // During a buffering phase the Open Measurement side is covered by bufferStart and
                // bufferFinish, so resume is sent only when bufferingState is 0.
                if (bufferingState == 0 && omsdkEnabled == true) resumeOmsdk()
            }
        }
    }

    /**
     * Marks PAUSE and hides the overlay first, but the player is only paused, and the pause
     * overlay only shown, when it is buffering or ready; in idle or ended the call only changes
     * the recorded state.
     */
    private fun pauseVideo() {
        // Does nothing before the first start, so lifecycle pauses before playback begins neither
        // pause the player nor fire onPause.
        if(startedCount == 0) return

        videoPlayState = VideoPlayState.PAUSE
        pauseButton.visibility = GONE

        val playbackState = exoPlayer.getPlaybackState()
        if(playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            pausePlayer()
            pauseButton.visibility = VISIBLE
            playButton.visibility = GONE
        }
    }

    /**
     * Fires onPause on every call, including from the ended branch of onAttachedToWindow and from
     * orientation changes.
     */
    private fun pausePlayer() {
        adListener?.onPause()
        exoPlayer.setPlayWhenReady(false)
        if (omsdkEnabled == true) {
            if (showOmsdkLog) Log.d(TAG, "mediaEvents?.pause() called")

            // Skipped while buffering is in progress, because buffering already paused the Open
            // Measurement side via bufferStart.
            if(bufferingState == 0) mediaEvents?.pause() // 일시정지
        }
    }

    /**
     * Returns while detached, because the player and the controls exist only between attach and
     * detach. It mutes even after the video ended, but only pauses while the video is still
     * running.
     */
    private fun handleLifecyclePause() {
        if (attached == false) {
            return
        }

        muteOnPause()
        if(videoEnded == true) return

        pauseVideo()
    }

    /**
     * Allows playback at once without a visibility check; the next checkVisibility tick can turn
     * enablePlay off again if autoPlay is on and the view is not fully visible.
     */
    private fun handleLifecycleResume() {
        if (attached == false) {
            return
        }

        if(videoEnded == true) return
        enablePlay = true
        updatePlayPauseButtons()
    }

    private fun resumeOmsdk() {
        if(showOmsdkLog) Log.d(TAG, "resumeOmsdk() called")

        mediaEvents?.resume()
    }

    /**
     * Builds the replay overlay used on the blank end screen: a black-filtered background at 50
     * percent alpha under a centered replay button that calls replayVideo.
     */
    private fun createSkipLayout(type: String): ViewGroup {
        val playOverlay = RelativeLayout(context)

        val buttonParams = FrameLayout.LayoutParams(layoutSize, layoutSize)
        buttonParams.gravity = Gravity.CENTER
        playOverlay.layoutParams = buttonParams

        val darkBackground = ImageView(context)
        darkBackground.setImageResource(R.drawable.bg_overlay)
        darkBackground.setColorFilter(Color.parseColor("#ff000000"))
        darkBackground.alpha = 0.5f
        playOverlay.addView(darkBackground)

        val skipButton = ImageButton(context).apply {
            setImageResource(R.drawable.ic_replay)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(Color.TRANSPARENT) // @android:color/transparent

            val skipParams =
                FrameLayout.LayoutParams(layoutSize, layoutSize)
            skipParams.gravity = Gravity.CENTER
            layoutParams = skipParams

            setOnClickListener {
                replayVideo()
            }
        }
        playOverlay.addView(skipButton)

        return playOverlay
    }

    /**
     * Handles the play button and playOrReplay; taps are ignored until enablePlay is true.
     */
    private fun playVideo() {
        if(enablePlay == false) return
        startPlayback()
        playButton.visibility = GONE
        pauseButton.visibility = GONE
    }

    /**
     * The pause overlay has the same look as the play overlay, but its button shows the resume
     * icon and calls resumeVideo.
     */
    private fun createPauseLayout(type: String): ViewGroup {
        // RelativeLayout 생성
        val layout = RelativeLayout(context)
        val layoutParams =
            FrameLayout.LayoutParams(layoutSize, layoutSize)
        layoutParams.gravity = Gravity.CENTER
        layout.layoutParams = layoutParams

        // ImageView 생성
        val backgroundImage = ImageView(context)
        backgroundImage.setImageResource(R.drawable.bg_overlay)
        backgroundImage.setColorFilter(Color.parseColor("#ff000000"))
        backgroundImage.alpha = 0.5f
        layout.addView(backgroundImage)

        // ImageButton 생성
        val playButton = ImageButton(context)
        playButton.setImageResource(R.drawable.ic_resume)
        playButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
        playButton.setBackgroundColor(Color.TRANSPARENT)
        val buttonLayoutParams =
            FrameLayout.LayoutParams(layoutSize, layoutSize)
        buttonLayoutParams.gravity = Gravity.CENTER
        playButton.layoutParams = buttonLayoutParams
        playButton.setOnClickListener { resumeVideo() }

        layout.addView(playButton)

        return layout
    }

    /**
     * 일시정지 후 재개
     * */
    private fun resumeVideo() {
        // Leaves the play button untouched; only the pause overlay is hidden.
        if(enablePlay) {
            startPlayback()
            pauseButton.visibility = GONE
        }
    }

    /**
     * Top-right icon that opens the privacy page; createControlsLayout adds it only when the
     * native item's coviLog is "Y", so privacyButton stays uninitialized otherwise.
     */
    private fun createPrivacyButton(type: String): ImageButton {
        val button = ImageButton(context).apply {
            setImageResource(R.drawable.ic_privacy)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(Color.TRANSPARENT) // @android:color/transparent
            setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)

            val buttonParams =
                FrameLayout.LayoutParams(iconSize, iconSize)
            buttonParams.leftMargin = buttonMargin
            buttonParams.bottomMargin = buttonMargin
            buttonParams.topMargin = tinySpacing
            buttonParams.rightMargin = tinySpacing
            buttonParams.gravity = Gravity.TOP or Gravity.RIGHT
            layoutParams = buttonParams

            setOnClickListener {
                openPrivacyPolicy()
            }
        }

        return button
    }

    /**
     * CTA 버튼 클릭 시 호출 됩니다.
     * */
    private fun handleAdClick() {
        // Without a clickThrough URL the CTA does nothing. Otherwise onLanding fires, each
        // non-blank clickTracking URL is sent asynchronously, a CLICK interaction is reported to
        // Open Measurement, and only then is the landing page opened.
        if(hasCta == false) return
        adListener?.onLanding()

        // 클릭 트래킹
        for (url in vastAd.creative.videoClicks.clickTracking) {
            if (url.isBlank() == false) {
                val request: Request = Request.Builder().url(url).build()
                val call: Call = httpClient.newCall(request)
                call.enqueue(NoOpCallback())
            }
        }
        if (omsdkEnabled == true) mediaEvents?.adUserInteraction(InteractionType.CLICK)

        // 이동
        val clickThrough = vastAd.creative.videoClicks.clickThrough
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough))
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Resolves the activity from playerView's context: the wrapper's base context when that is an
     * AppCompatActivity, otherwise the context itself cast to one, which throws ClassCastException
     * if it is neither.
     */
    private val appCompatActivity: AppCompatActivity
        get() {
            val context = playerView.context
            val contextWrapper = context as ContextWrapper
            return if (contextWrapper.baseContext is AppCompatActivity) {
                contextWrapper.baseContext as AppCompatActivity
            } else {
                contextWrapper as AppCompatActivity
            }
        }

    /**
     * Undoes showEndScreen for a replay by hiding the end screen and restoring the countdown and
     * the mute button.
     */
    private fun hideEndScreen() {
        endScreenView.visibility = GONE
        videoDurationView.visibility = VISIBLE
        volumeOnOffButton.visibility = VISIBLE
    }

    /**
     * Runs on the progress timer thread. While enablePlay is false, phase 3 is kept until the view
     * may play again; once it may, the state returns to 0 right away, and the player restart is
     * posted to the main looper.
     */
    private fun checkBufferingEnd() {
        if(enablePlay == false) return

        if(bufferingState == 3)
        {
            // The posted block checks the player state when it runs; if the player is not ready by
            // then, only onBufferingEnd fires and no restart happens.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                    pauseButton.visibility = GONE
                    if(autoPlay == true) {
                        if(playType == "atp") {
                            startPlayback()
                        } else {
                            playButton.visibility = VISIBLE
                        }
                    } else {
                        playButton.visibility = VISIBLE
                    }
                }
                adListener?.onBufferingEnd()
            }

            if(showBufferingLog == true) Log.d(TAG, "buffering 종료")
            // Reset on the timer thread before the posted block runs, so a new STATE_BUFFERING can
            // start phase 1 again at once.
            bufferingState = 0
        }
    }

    /**
     * Decides enablePlay from on-screen visibility; it runs both on the timer thread and from
     * onAdReady. With autoPlay off, playback is always allowed and visibility is ignored.
     */
    private fun checkVisibility() {
        val autoPlay = this.autoPlay
        // Stays 1 when the view has zero size, so the divisions below never divide by zero; in
        // that case the local area is also 0 and the view counts as not visible.
        var viewArea = 1
        if (!autoPlay) {
            enablePlay = true
            return
        }

        // The view's on-screen top-left replaces the global rect's origin, so onScreen tests the
        // full height from the real position even when part of the view is clipped.
        val position = getPlaybackPosition(this)
        val globalRect = Rect()
        getGlobalVisibleRect(globalRect)
        globalRect.top = position.y
        globalRect.left = position.x
        val bottom = globalRect.top + height
        var visible = false
        // Example: on a 2000 px tall screen, a view at y 1900 with height 600 has bottom 2500 and
        // counts as on screen; at y 2100 it does not.
        val onScreen = bottom >= 0 && globalRect.top <= screenSize.y
        val area = width * height
        if (area != 0) {
            viewArea = area
        }
        val localRect = Rect()
        getLocalVisibleRect(localRect)
        // 뷰 전체가 보일 때만 100 이 됨
        val visiblePercent = localRect.width() * localRect.height() / viewArea * 100
        val globalVisibleRatio = globalRect.width() * globalRect.height() / viewArea
        if (visiblePercent >= 100) {
            visible = onScreen
        }
        getDrawingRect(Rect())
        // Acts only on a change, and posts refreshPlayback to the main looper because this may run
        // on the timer thread.
        if (visible != enablePlay) {
            enablePlay = visible
            Handler(Looper.getMainLooper()).post { refreshPlayback() }
        }
    }

    /**
     * Returns when a player already exists; onDetachedFromWindow clears the flag, so each attach
     * after a detach builds and prepares a fresh player.
     */
    private fun setupExoPlayer() {
        if (this.exoPlayerCreated == true) {
            return
        }

        exoPlayer = SimpleExoPlayer.Builder(context).build()

        // setup video source
        val url = vastAd.creative.mediaFile.url
        videoDuration = vastAd.creative.duration

        val mp4VideoUri = Uri.parse(url)
        val videoSource = createMediaSource(mp4VideoUri)

        // prepare starts loading the media at once, but playback waits for setPlayWhenReady(true)
        // in startPlayback.
        exoPlayer.prepare(videoSource)
        savedVolume = exoPlayer.getVolume() // 기존 볼륨 저장
        // Starts silent at the player level; mute() later in onAttachedToWindow also sets the icon
        // and the muted flag.
        exoPlayer.setVolume(0F)
        this.exoPlayerCreated = true
    }

    /**
     * The flag prevents registering the same listener objects twice, for example across repeated
     * attaches.
     */
    private fun attachPlayerListeners() {
        if(this.exoListenersAttached == true) {
            return
        }

        exoPlayer.addListener(videoPlayerListener)
        exoPlayer.addVideoListener(videoEventListener)
        this.exoListenersAttached = true
    }

    private fun detachPlayerListeners() {
        exoPlayer.removeListener(videoPlayerListener)
        exoPlayer.removeVideoListener(videoEventListener)
        this.exoListenersAttached = false
    }

    /**
     * Makes sure every event key in the creative, except "imp", has a slot, then empties every
     * slot so rescheduleTrackingMessages can fill each one.
     */
    private fun resetTrackingMessages() {
        for ((key, _) in vastAd.creative.trackEvents) {
            // Impressions are not scheduled by position; sendImpressions sends them on the first
            // frame or on the "start" message.
            if(trackingMessages.containsKey(key) == false && key != "imp") {
                trackingMessages[key] = null
            }
        }

        // Writing to existing keys while iterating does not add or remove entries, so the map's
        // own entries can be walked here.
        for ((key, _) in trackingMessages) {
            trackingMessages[key] = null
        }
    }

    /**
     * Sends each impression URL whose sendCount is still 0, and increments the count before
     * sending, so a second call sends nothing until the counts are reset.
     */
    private fun sendImpressions() {
        // Assumes the creative always has an "imp" entry; a missing key throws
        // NullPointerException here.
        val trackImp = vastAd.creative.trackEvents["imp"]!!
        for (track in trackImp) {
            val url = track.url
            val offsetSec = track.offset
            val sendCount = track.sendCount
            val offsetMs = (offsetSec * 1000.0).toLong()

            // impressionSent turns true as soon as any item is sent, which keeps
            // onRenderedFirstFrame and the "start" message from calling this again.
            if (sendCount == 0) {

                track.sendCount = track.sendCount + 1
                impressionSent = true

                val request = Request.Builder().url(url).build()
                val call = httpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) { // nothing to do
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (showNetworkLog) {
                            Log.d(TAG, "로그 전송 event = " + "imp" + ", positionMS = " + offsetMs)
                        }
                    }
                })
            }
        }
    }

    /**
     * Converts a tracking event key into the matching Open Measurement call. "qtr4" and any other
     * key map to nothing here; completion is sent by notifyComplete at STATE_ENDED.
     */
    private fun sendQuartileOmsdk(event: String, durationMS: Long) {

        if(showOmsdkLog == true) {
            Log.d(TAG, "sendQuartileOmsdk() called with: event = [$event]")
            when (event) {
                "start" -> Log.d(
                    TAG, "mediaEvents?.start() called with: duration = [${durationMS.toFloat()}], volume = [0.0f]"
                )
                "qtr1" -> Log.d(TAG, "mediaEvents?.firstQuartile() called")
                "qtr2" -> Log.d(TAG, "mediaEvents?.midpoint() called")
                "qtr3" -> Log.d(TAG, "mediaEvents?.thirdQuartile() called")
                else -> {}
            }
        }

        // "start" passes the player's duration in milliseconds with volume 0 and also records the
        // Open Measurement impression.
        when (event) {
            "start" -> {
                mediaEvents?.start(durationMS.toFloat(), 0.0f)
                adEvents?.impressionOccurred()
            }
            "qtr1" ->  mediaEvents?.firstQuartile()
            "qtr2" ->  mediaEvents?.midpoint()
            "qtr3" ->  mediaEvents?.thirdQuartile()
        }
    }

    private fun notifyComplete() {
        if(showOmsdkLog) Log.d(TAG, "mediaEvents?.complete() called")
        mediaEvents?.complete()
    }

    /**
     * Reports the ad as loaded once, declaring it non-skippable, auto-played and standalone.
     */
    private fun notifyAdLoaded() {
        if(loadedSent == false) {
            // The first argument declares auto-play as true, whatever the autoPlay flag or the
            // play type is.
            val vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
            if (this.showOmsdkLog) {
                Log.d(
                    TAG,
                   "adEvents.loaded() VastProperties = [$vastProperties]"
                )
            }
            adEvents?.loaded(vastProperties)
            loadedSent = true
        }

    }

    /**
     * Runs on STATE_ENDED. The flags make lifecycle pause and resume and the next attach treat the
     * ad as finished, and stopping the timer ends visibility and buffering polling.
     */
    private fun onVideoEnd() {
        videoEnded = true
        adCompleted = true

        showEndScreen()
        stopProgressTimer()

        adListener?.onVideoEnded()

        if (omsdkEnabled == true) notifyComplete()
    }

    private fun showEndScreen() {
        endScreenView.visibility = VISIBLE
        videoDurationView.visibility = GONE
        volumeOnOffButton.visibility = GONE
    }

    /**
     * Drops the old reference and starts a new timer whose action first runs after 200 ms and then
     * every 200 ms; kotlin.concurrent.timer runs it on a new Timer thread.
     */
    private fun startProgressTimer() {
        progressTimer = null

        // The order matters: visibility is checked first, so checkBufferingEnd sees the current
        // enablePlay.
        val newTimer = timer(initialDelay = 200L, period = 200L) {
            checkVisibility()
            checkBufferingEnd()
        }

        progressTimer = newTimer
    }

    /**
     * Shows the whole seconds left, shows the CTA after 3 seconds of playback, and reschedules
     * itself through positionUpdater.
     */
    private fun updateCountdown() {
        // The extra 999 rounds up: with videoDuration 15, the total is 15999, so position 0 shows
        // 15, position 14001 shows 1, and position 15000 leaves 999, which shows 0 and hides the
        // countdown.
        val totalDurationMS = (videoDuration * 1000 + 999).toLong()
        val currentPositionMS = exoPlayer.currentPosition
        val remainingDuration = totalDurationMS - currentPositionMS

        videoTimeTextView.text = (remainingDuration / 1000).toString()

        // The CTA inside the controls only appears once the position reaches 3000 ms; replayVideo
        // hides it again.
        if(hasCta == true) {
            if (currentPositionMS >= 3000L) {
                if (ctaButton.visibility == View.GONE) {
                    ctaButton.visibility = View.VISIBLE
                }
            }
        }

        // Hides the countdown during the last second, when the integer result reaches 0.
        if (remainingDuration / 1000 < 1) {
            videoDurationView.visibility = GONE
        }

        // Removing first keeps this method, which is called by both the runnable and every state
        // change, from stacking several 200 ms loops.
        playerView.removeCallbacks(positionUpdater)
        val playbackState = exoPlayer.getPlaybackState()
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            playerView.postDelayed(positionUpdater, 200)
        }
    }

    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    /**
     * Cancels and clears each pending message so nothing is delivered after the player is
     * released.
     */
    private fun cancelTrackingMessages() {
        // Iterates over a snapshot list of the entries, since the loop writes back into the map.
        for ((key, _) in trackingMessages.entries.toList()) {
            if(trackingMessages[key] != null) {
                trackingMessages[key]!!.cancel()
                trackingMessages[key] = null
            }
        }
    }

    /**
     * Clears both event interfaces before finishing the session, so later calls through the
     * safe-call sites send nothing.
     */
    private fun releaseAdSession() {
        adEvents = null
        mediaEvents = null
        adSession?.finish()
        adSession = null
    }

    /**
     * inflatePlayerView removes all children of this view and binds exoPlayer, so this must run
     * after setupExoPlayer; it also assigns the lateinit controls that mute() needs.
     */
    private fun setupViews() {

        val backgroundUrl = vastAd.nativeItem.endCard
        playerView = inflatePlayerView("normal", this, context)

        // 이미지가 없는 경우 BlankScreen을 사용
        endScreenView = if (backgroundUrl.isBlank() == true) {
            createBlankEndScreen("normal")
        } else {
            createImageEndScreen("normal")
        }
        endScreenView.visibility = GONE
        // Added before the controls, so the controls layout draws on top of it.
        playerView.addView(endScreenView)
        playerView.addView(createControlsLayout("normal"))
    }

    /**
     * Creates, registers and starts the Open Measurement session; it runs only when omsdkEnabled
     * is true and only for an ad that has not ended.
     */
    private fun setupAdSession() {
        // OMSDK 세션을 만들고 시작합니다.
        val session: AdSession?
        try {
            session = OmsdkManager.createAdSession(context, "", CreativeType.VIDEO, vastAd.verification)
            adSession = session

        } catch (e: MalformedURLException) {
            if (showOmsdkLog) Log.d(TAG, "setupAdSession failed", e)
            // The checked URL error is rethrown unchecked and propagates out of
            // onAttachedToWindow.
            throw UnsupportedOperationException(e)
        }

        // get the media events interface to communicate media and start
        mediaEvents = MediaEvents.createMediaEvents(session)

        // optional ad events interface, used to send client side notifications
        adEvents = AdEvents.createAdEvents(adSession)

        // adRootView is the layout inflated in setupViews, which already ran because omsdkEnabled
        // was set before it.
        adSession?.registerAdView(adRootView)
        adSession?.start()
    }

    /**
     * Returns the top-left corner of the view in screen coordinates.
     */
    private fun getPlaybackPosition(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val x = location[0]
        val y = location[1]

        return Point(x, y)
    }

    /**
     * Setup order matters: the flags, then the pixel sizes, then the player, the listeners, the
     * views and mute. Each later step reads what the earlier ones set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Decided before setupViews, because inflatePlayerView only keeps adRootView when this
        // flag is already true.
        if (vastAd.verification.javascriptResourceUrl.isNotEmpty() == true) {
            omsdkEnabled = true
        }

        if(debugLog == true) Log.d(TAG,"onAttachedToWindow() called")

        attached = true

        // All control sizes are converted here with dpToPx, since the display metrics are read
        // from the view's context.
        tinySpacing = dpToPx(2)
        mediumSpacing = dpToPx(3)
        smallSpacing = dpToPx(4)
        iconMargin = dpToPx(5)
        buttonPadding = dpToPx(6) // 버튼 패딩 (터치 영역)
        buttonMargin = dpToPx(8) // 버튼 마진
        largeSpacing = dpToPx(12)
        textSpacing = dpToPx(24)
        wideSpacing = dpToPx(25)
        iconSize = dpToPx(30) // 기본 아이콘 크기
        ctaHeight = dpToPx(32) // CTA 버튼 높이
        smallIconSize = dpToPx(34)
        mediumIconSize = dpToPx(38)
        largeIconSize = dpToPx(42)
        extraLargeSize = dpToPx(45)
        bigButtonSize = dpToPx(72)
        ctaWidth = dpToPx(80) // CTA 버튼 너비
        layoutSize = dpToPx(96) // 기본 레이아웃 크기
        largestSize = dpToPx(120)

        // A non-blank clickThrough URL turns on every CTA button and click handling.
        hasCta = vastAd.creative.videoClicks.clickThrough.isNotBlank()

        readyToPlayCount = 0
        // readyToPlayCount was reset above, so the first STATE_READY of the newly prepared player
        // reports onReadyToPlay again.
        setupExoPlayer()
        attachPlayerListeners()
        setupViews()
        mute()

        // A finished ad, ended in an earlier attach or marked through setAdCompleted, goes
        // straight to the end screen without a session, a timer or tracking messages.
        if(videoEnded == true || adCompleted == true) {
            // The player listeners are removed only when an end-card image exists; with the blank
            // end screen they stay attached.
            if(vastAd.nativeItem.endCard.isNotBlank()) {
                exoPlayer.removeListener(videoPlayerListener)
                exoPlayer.removeVideoListener(videoEventListener)
            }

            playButton.visibility = View.GONE
            pausePlayer()
            showEndScreen()
        } else {
            // The Open Measurement session is created only on this not-ended path.
            if (omsdkEnabled == true) {
                Log.i(TAG, "OMSDK Active")
                setupAdSession()
            }

            // Starts the 200 ms polling that decides visibility and ends buffering phases.
            startProgressTimer()

            resetTrackingMessages()
            rescheduleTrackingMessages()

            // On a first attach enablePlay is normally still false here, so auto-play usually
            // starts later from refreshPlayback once checkVisibility finds the view fully visible.
            if(playType == "atp" && enablePlay) {
                startPlayback()
            }
        }
    }

    /**
     * Gives every slot a fresh message, or null when createTrackingMessage finds an empty URL.
     */
    private fun rescheduleTrackingMessages() {
        for ((key, _) in trackingMessages.entries.toList()) {
            trackingMessages[key] = createTrackingMessage(key)
        }
    }

    /**
     * Schedules a player message at the playback position of an event's tracking URLs. When the
     * player reaches that position, it sends every unsent URL and, for the first item, the
     * matching Open Measurement call.
     */
    private fun createTrackingMessage(event:String): PlayerMessage? {

        var positionMs = 0L
        // Each key in trackingMessages must exist in the creative's trackEvents, or this line
        // throws NullPointerException during attach or replay.
        val trackItems = vastAd.creative.trackEvents[event]!!

        for (trackItem in trackItems) {
            val url = trackItem.url
            val offset = trackItem.offset
            // If any item's URL is the empty string, no message is scheduled for the whole event.
            if (url == "") return null

            if(event == "start") {
                // start 는 바로 전송되도록 10ms 위치에 등록
                positionMs = 10L
                // "start" is pinned to 10 ms, so it is delivered right after playback begins
                // instead of at offset 0.
                continue
            }
            // With several items, the last item's offset wins. Example: offsets 7.5 and 8 give a
            // position of 8000 ms.
            positionMs = (offset * 1000.0).toLong()
        }

        // The message runs on the main looper when playback reaches positionMs, and is removed
        // after one delivery.
        return exoPlayer
            .createMessage { _, _ ->
                val trackingEvents = vastAd.creative.trackEvents[event]!!
                trackingEvents.forEachIndexed { index, tracking ->
                    val url = tracking.url
                    // The count is raised before the request is sent, so a later delivery or
                    // sendImpressions call skips this item until the counts are reset.
                    if (tracking.sendCount == 0) {
                        tracking.sendCount++

                        if (event == "start") {
                            // Covers the case where the first frame was rendered while the view
                            // was not allowed to play, so onRenderedFirstFrame skipped
                            // impressions.
                            if (impressionSent == false) sendImpressions()
                        }

                        val durationMS: Long = exoPlayer.duration

                        val request = Request.Builder().url(url).build()
                        val call = httpClient.newCall(request)
                        call.enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                // These callbacks run on OkHttp's threads and clear the map entry
                                // of an event that was already delivered.
                                trackingMessages[event] = null
                            }

                            override fun onResponse(call: Call, response: Response) {
                                trackingMessages[event] = null

                                if (showNetworkLog) Log.d(TAG, "로그 전송 event = $event, positionMS = $positionMs, url = $url")
                            }
                        })

                        // Only the first item triggers the Open Measurement event, and only when
                        // it had not been sent before, so a repeat delivery does not report it
                        // twice.
                        if (omsdkEnabled == true && index == 0) sendQuartileOmsdk(event, durationMS)
                    }
                }
            }
            .setHandler(Handler(Looper.getMainLooper()))
            .setPosition(positionMs)
            .setDeleteAfterDelivery(true)
            .send()
    }

    /**
     * Only the "ctp" play type reacts. Turning to portrait pauses playback and shows the play
     * button, and any other orientation (or a null config) only pauses; other play types ignore
     * orientation changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(playType == "ctp") {
                pausePlayer()
                pauseButton.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }
        } else {
            if(playType == "ctp") {
                pausePlayer()
            }
        }
    }

    /**
     * Reached only when the view is registered as a lifecycle observer of an owner.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (debugLog) {
            Log.d(TAG, "onPause() called with: owner = [$owner]")
        }

        handleLifecyclePause()
    }

    /**
     * Like onPause, this runs only when registered, and then allows playback right away.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (debugLog) {
            Log.d(TAG, "onResume() called with: owner = [$owner]")
        }

        handleLifecycleResume()
    }

    /**
     * Tears down in reverse order of attach: polling stops first, then the listeners and pending
     * messages are removed before the player they belong to is released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        attached = false
        stopProgressTimer()
        detachPlayerListeners()
        // Must come before exoPlayer.release(), because the messages were created on this player.
        cancelTrackingMessages()

        // The player cannot be reused after release; setupExoPlayer builds a new one because of
        // the flag cleared below.
        exoPlayer.release()
        exoPlayerCreated = false

        if(debugLog) Log.d(TAG, "onDetachedFromWindow() called")
        if (omsdkEnabled == true) {
            releaseAdSession()
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // When keepAspectRatio is true, the height is set from the measured width and the media
        // size. Example: width 1080 with 1920x1080 media gives 607.5, stored as 607, which takes
        // effect on the next layout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (keepAspectRatio == true) {
            val mediaWidth = vastAd.creative.mediaFile.width
            val mediaHeight = vastAd.creative.mediaFile.height
            val chix = MeasureSpec.getSize(widthMeasureSpec)
            val chih = (chix / mediaWidth.toFloat()) * mediaHeight
            layoutParams.height = chih.toInt()
        }
    }

    /**
     * The result is truncated, not rounded: 30 dp at density 3.0 gives 90 px, and 3 dp at density
     * 2.625 gives 7.875, stored as 7.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * video 영역에 CTA 버튼을 생성 합니다.
     */
    fun createCtaButton(screenType: String = "common"): Button {
        // 버튼 생성 및 기본 설정
        val ctaButton = Button(context).apply {
            // 버튼 텍스트 설정
            val ctaButtonText = vastAd.nativeItem.landingButton
            // A blank landingButton value falls back to a fixed label.
            this.text = if(ctaButtonText.isBlank()) "더 알아보기" else ctaButtonText

            // 텍스트 스타일 설정
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.WHITE)
            // The background drawable set right after this replaces this color.
            setBackgroundColor(Color.BLACK)

            // 배경 drawable 설정
            background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_cta_button
            )

            // 패딩 설정
            setPadding(
                buttonPadding, buttonPadding,
                buttonPadding, buttonPadding
            )

            // 레이아웃 파라미터 설정
            val layoutParams =
                FrameLayout.LayoutParams(ctaWidth, ctaHeight)

            // 마진 설정
            layoutParams.bottomMargin = buttonMargin
            layoutParams.leftMargin = buttonMargin
            layoutParams.rightMargin = buttonMargin
            layoutParams.topMargin = buttonMargin

            // 우측 하단에 위치
            layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM

            // The CTA sits in the bottom-right corner with buttonMargin on each side. The controls
            // copy starts hidden, while the end-screen copies are visible at once.
            this.layoutParams = layoutParams

            // 클릭 리스너 설정
            setOnClickListener { handleAdClick() }
        }

        return ctaButton
    }

    /**
     * 종료 화면에 배경 이미지를 표시 합니다.
     */
    fun createImageEndScreen(screenType: String): ViewGroup {
        // Fills the end screen with the end-card image stretched to fit, plus a CTA when
        // clickThrough exists; this screen has no replay button.
        val parentView =
            FrameLayout(context)
        parentView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

        // 이미지뷰
        val imageView = ImageView(context)
        imageView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        try {
            // The load is posted to the main looper; the try only surrounds the posting, and the
            // posted block runs later outside it.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val activity = appCompatActivity
                val imageURL: String = vastAd.nativeItem.endCard
                if (isActivityAlive(activity)) {
                    Glide.with(context).load(imageURL).into(imageView)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        parentView.addView(imageView)

        if(hasCta == true) {
            val linkButton = this.createCtaButton()
            parentView.addView(linkButton)
        }

        return parentView
    }

    /**
     * Lets the end screens skip starting a Glide load when the activity is finishing or destroyed.
     */
    private fun isActivityAlive(activity: Activity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * 종료 화면에 컴패니언 이미지와 다시보기 버튼을 표시 합니다.
     */
    fun createBlankEndScreen(screenType: String): ViewGroup {

        // Shows the thumbnail image, the replay overlay and, when clickThrough exists, a CTA; it
        // is used when there is no end-card image.
        val parentView =
            FrameLayout(context)
        parentView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

        // 이미지뷰
        val imageView = ImageView(context)
        imageView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = ImageView.ScaleType.FIT_XY


        try {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val activity = appCompatActivity
                val imageURL = vastAd.nativeItem.thumbnail
                if (isActivityAlive(activity)) {
                    Glide.with(context).load(imageURL).into(imageView)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        parentView.addView(imageView)

        // 다시보기
        parentView.addView(createSkipLayout(screenType))

        // CTA Button
        if(hasCta == true) {
            val linkButton = createCtaButton(screenType)
            parentView.addView(linkButton)
        }

        return parentView
    }

    /**
     * The centered play overlay; its click goes through playVideo, so it does nothing until
     * enablePlay is true.
     */
    fun createPlayButton(screenType: String): ViewGroup {
        val container = RelativeLayout(context)
        val layoutParams = FrameLayout.LayoutParams(layoutSize, layoutSize)
        layoutParams.gravity = Gravity.CENTER
        container.layoutParams = layoutParams

        val backgroundImage = ImageView(context)
        backgroundImage.setImageResource(R.drawable.bg_overlay)
        backgroundImage.setColorFilter(Color.parseColor("#ff000000"))
        backgroundImage.alpha = 0.5f
        container.addView(backgroundImage)

        val playButton = ImageButton(context).apply {
            setImageResource(R.drawable.ic_play)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(Color.TRANSPARENT)

            val playButtonParams =
                FrameLayout.LayoutParams(layoutSize, layoutSize)
            playButtonParams.gravity = Gravity.CENTER

            this.layoutParams = playButtonParams

            setOnClickListener { playVideo() }
        }
        container.addView(playButton)

        return container
    }

    fun createControlsLayout(screenType: String): FrameLayout {
        val parentView = FrameLayout(context)
        val layoutParams =
            RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        parentView.layoutParams = layoutParams
        // Only "normal" builds and assigns the controls; any other type returns an empty frame and
        // leaves the lateinit fields uninitialized.
        if ("normal" == screenType) {
            // 화면 중앙에 배치

            playButton = createPlayButton("common")
            // Children draw in the order added, so later controls draw above the play overlay.
            parentView.addView(playButton)

            pauseButton = createPauseLayout("common")
            pauseButton.visibility = GONE
            parentView.addView(pauseButton)

            // 음소거 / 해제 버튼
            volumeOnOffButton = createMuteButton("common")
            parentView.addView(volumeOnOffButton)

            videoDurationView = createCountdownView("normal")
            parentView.addView(videoDurationView)

            val nativeItem = vastAd.nativeItem

            // privacyButton is assigned only on this branch and stays uninitialized otherwise.
            if ("Y" == nativeItem.coviLog) {
                privacyButton = createPrivacyButton("common")
                parentView.addView(privacyButton)
            }

            // ctaButton is assigned only when hasCta is true, and every later use of it is guarded
            // by hasCta.
            if(hasCta == true) {
                ctaButton = createCtaButton()
                parentView.addView(ctaButton)
                ctaButton.visibility = GONE
            }
        }

        return parentView
    }

    fun createMuteButton(screenType: String): ImageButton {
        // ImageButton 생성
        val soundButton = ImageButton(context)

        // 아이콘 설정
        if (muted) {
            soundButton.setImageResource(R.drawable.ic_mute)
        } else {
            soundButton.setImageResource(R.drawable.ic_unmute)
        }

        // 스케일 타입 설정
        soundButton.scaleType = ImageView.ScaleType.CENTER_INSIDE

        // 배경색 설정 (투명)
        soundButton.setBackgroundColor(Color.TRANSPARENT) // @android:color/transparent

        // 패딩 설정
        soundButton.setPadding(
            buttonPadding, buttonPadding,
            buttonPadding, buttonPadding
        )

        // 레이아웃 파라미터 설정
        val layoutParams =
            FrameLayout.LayoutParams(
                iconSize, iconSize
            )
        layoutParams.bottomMargin = buttonMargin
        layoutParams.leftMargin = buttonMargin
        layoutParams.rightMargin = buttonMargin
        layoutParams.topMargin = buttonMargin
        layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
        soundButton.layoutParams = layoutParams

        // 클릭 리스너 설정
        soundButton.setOnClickListener { changeMute() }

        return soundButton
    }

    fun createCountdownView(screenType: String): RelativeLayout {
        // RelativeLayout 컨테이너 생성
        val container = RelativeLayout(context)

        // 기본 레이아웃 파라미터 설정 (type이 "normal"이면 상단 배치)
        val layoutParams: FrameLayout.LayoutParams

        // The countdown is an iconSize square with buttonMargin on all sides, placed top-left for
        // "normal".
        layoutParams = FrameLayout.LayoutParams(
            iconSize, iconSize)

        layoutParams.bottomMargin = buttonMargin
        layoutParams.leftMargin = buttonMargin
        layoutParams.rightMargin = buttonMargin
        layoutParams.topMargin = buttonMargin

        if ("normal" == screenType) {
            layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        }

        container.layoutParams = layoutParams

        // ImageView 생성
        val backgroundImage = ImageView(container.context)
        backgroundImage.setImageResource(R.drawable.bg_overlay)

        // 색상 필터 적용
        backgroundImage.setColorFilter(Color.parseColor("#ff000000"))

        // 불투명도 설정
        backgroundImage.alpha = 0.5f

        // ImageView를 컨테이너에 추가
        container.addView(backgroundImage)

        // TextView 생성
        val countdownText = TextView(container.context)
        val textParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        countdownText.layoutParams = textParams

        // 텍스트에 비디오 길이 설정
        countdownText.text = videoDuration.toString()

        // 11sp
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

        // 텍스트 정렬 설정 (중앙 정렬)
        countdownText.gravity = Gravity.CENTER

        // 텍스트 색상 설정 (흰색)
        countdownText.setTextColor(Color.WHITE)

        // TextView를 컨테이너에 추가
        container.addView(countdownText)

        // updateCountdown writes to videoTimeTextView, so the "normal" countdown must be built
        // before the player first changes state.
        if ("normal" == screenType) {
            videoTimeTextView = countdownText
        }


        return container
    }

    fun inflatePlayerView(type: String, container: ViewGroup, context: Context): PlayerView {
        // The layout is inflated without a parent, then added to container after container's
        // existing children are removed.
        val view: View = View.inflate(context, R.layout.ad_player_view, null)
        val player: PlayerView = view.findViewById(R.id.player_view)
        container.removeAllViews()
        container.addView(view)

        // adRootView is kept only when Open Measurement is already enabled at this point.
        if (omsdkEnabled) {
            adRootView = view
        }

        // ExoPlayer's built-in controller is turned off, so the overlays built here are the only
        // controls.
        player.setUseController(false)

        if ("normal" == type) {
            player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)

            player.setBackgroundColor(Color.BLACK)
            player.setLayoutParams(
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Binds exoPlayer, which must already exist; setupExoPlayer runs before setupViews for
            // this reason.
            player.setPlayer(exoPlayer)
        }
        return player
    }

    private fun replayVideo() {
        // A second tap within 3000 ms is ignored; each accepted replay schedules its own one-shot
        // Timer to clear the flag.
        if(replayInProgress) return
        replayInProgress = true
        Timer().schedule(object: TimerTask() {
            override fun run() {
                replayInProgress = false
            }
        }, 3000)

        // Turns off Open Measurement reporting for the rest of this instance's life, so replays
        // send no media events; the session is still released on detach through the
        // releaseAdSession guard only while this flag is true.
        omsdkEnabled = false
        adListener?.onReplay()

        started = false
        impressionSent = false

        // The message handlers and sendImpressions send only items whose sendCount is 0, so the
        // counts are reset before the messages are rescheduled.
        vastAd.resetSendCounts()
        resetTrackingMessages()
        rescheduleTrackingMessages()

        // With started cleared above, startPlayback records STARTED again; onVideoStarted does not
        // fire, because startedCount is already 1.
        exoPlayer.seekTo(0)
        startPlayback()

        videoEnded = false
        startProgressTimer()
        // Only the controls CTA is hidden until the 3-second mark again; the end-screen CTA is
        // hidden together with the end screen.
        if(hasCta == true) ctaButton.visibility = View.GONE

        hideEndScreen()
    }

    private fun refreshPlayback() {
        val playbackState = exoPlayer.getPlaybackState()
        if(enablePlay == true) {
            when (playbackState) {
                // Idle and buffering clear enablePlay, so the next checkVisibility tick, if the
                // view is still visible, sees a change and posts this again, retrying every 200 ms
                // until the player is ready.
                Player.STATE_IDLE -> enablePlay = false
                Player.STATE_BUFFERING -> {
                    enablePlay = false
                }
                Player.STATE_READY -> {
                    pauseButton.visibility = View.GONE
                    if (playType == "atp") {
                        startPlayback()
                    } else {
                        playButton.visibility = View.VISIBLE
                    }

                }

                // At the end of the video both overlays are hidden and playback stays disabled,
                // leaving the end screen in charge.
                Player.STATE_ENDED -> {
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.GONE
                    enablePlay = false
                }
            }
        } else {
            // When playback is no longer allowed, only a video that is actually playing is paused
            // and switched to the pause overlay.
            if(playing) {
                videoPlayState = VideoPlayState.PAUSE
                pausePlayer()
                playButton.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns a player state into a log label; unknown values give an empty string.
     */
    private fun describePlaybackState(playbackState: Int): String {
        return when (playbackState) {
            Player.STATE_BUFFERING -> "State_Buffering"
            Player.STATE_IDLE -> "State_Idle"
            Player.STATE_READY -> "State_Ready"
            Player.STATE_ENDED -> "State_Ended"
            else -> ""
        }
    }

    private fun describeVideoPlayState(videoPlayState: VideoPlayState): String {
        return when (videoPlayState) {
            VideoPlayState.PAUSE -> "Pause"
            VideoPlayState.ERROR -> "Error"
            VideoPlayState.ENDED -> "Ended"
            VideoPlayState.RESUME -> "Resume"
            VideoPlayState.STARTED -> "Started"
            else -> ""
        }
    }

    /**
     * Until the video ends, this only plays when the player is ready. After it ends, the player
     * reports ENDED rather than READY, so this normally replays; a ready player marked complete
     * through setAdCompleted plays instead.
     */
    fun playOrReplay() {
        if (!autoPlay) {
            enablePlay = true
        }
        // With autoPlay off, enablePlay was just forced to true, so playVideo goes ahead; with
        // autoPlay on, playVideo still needs checkVisibility to have allowed playback.
        if (!videoEnded && !adCompleted) {
            if (isPlayerReady) playVideo()
        } else if (isPlayerReady) {
            playVideo()
        } else {
            // replayVideo does not check enablePlay, so a replay starts even when the view is not
            // fully visible.
            replayVideo()
        }
    }

    /**
     * Read by onAdReady, checkVisibility, checkBufferingEnd and playOrReplay, so it should be set
     * before attach.
     */
    fun setAutoPlay(flag:Boolean){
        autoPlay = flag
    }

    fun setAdListener(adListener: AdListener) {
        this.adListener = adListener
    }

    val isPlaying: Boolean
        get() {
            return playing
        }

    val isPlayerReady: Boolean
        get() {
            // Reads the state recorded by onPlayerStateChanged, not the player's live state.
            return playbackState == 3
        }

    fun onAdStateHint(enablePlay:Boolean) {
    }

    fun setPlaytype(playtype:String) {
        playType = playtype
    }

    /**
     * Must be called before the view is attached to a window.
     */
    fun setVastAd(vastAd: VastAd) {
        this.vastAd = vastAd
    }

    /**
     * true before attach makes onAttachedToWindow show the end screen instead of playing.
     */
    fun setAdCompleted(flag:Boolean) {
        this.adCompleted = flag
    }

    /**
     * Goes through pauseVideo, so it does nothing before the first start and only pauses a
     * buffering or ready player.
     */
    fun pausePlaybackPublic() {
        pauseVideo()
    }

    /**
     * Calls the same mute used on lifecycle pause, which also reports volume 0 to Open
     * Measurement.
     */
    fun muteOnPause() {
        mute()
    }
}
