/*
 * Hosts a video player loaded through BuzzCovi inside a LinearLayout and runs the reward flow for
 * a native ad campaign around its playback. Setting a campaign disposes earlier subscriptions,
 * resets the reward state and loads the player view, and the player's events are forwarded to the
 * VideoEventListener. A start reported with wasStarted false requests a click whose reward info is
 * published on a BehaviorSubject. When the video ends, the latest status decides whether to
 * request the click again or send the reward postback, and a successful postback marks the status
 * ended. Measurement sizes the view from an aspect ratio, and a visibility tracker passes
 * visibility changes to the player controller.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.models.AutoplayType
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker
import com.zenvitec.buzzad.benefit.presentation.media.MediaViewComponent
import com.zenvitec.buzzad.benefit.presentation.media.VideoMediaViewComponent
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.os.NetworkStatus
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.presentation.video.data.mapper.VideoErrorMapper
import com.zenvitec.buzzad.benefit.presentation.video.data.model.NetworkType
import com.zenvitec.buzzad.benefit.presentation.video.data.model.VideoError
import com.zenvitec.buzzad.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase
import com.zenvitec.buzzad.benefit.presentation.video.domain.usecase.RequestRewardPostbackUseCase
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.BuzzCovi
import com.zenvitec.lib.covi.BuzzCoviConfig
import com.zenvitec.lib.covi.BuzzCoviVideoAdEventListener
import com.zenvitec.lib.covi.BuzzCoviVideoController
import com.zenvitec.lib.covi.BuzzCoviVideoViewError
import com.zenvitec.lib.covi.BuzzCoviWifiStateChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class VideoSdkCoviMediaViewComponent(
    context: Context,
    private var creativeVideo: CreativeVideoSdkCovi,
    private val requestClickUseCase: RequestClickAndFetchVideoSdkRewardInfoUseCase,
    private val requestRewardPostbackUseCase: RequestRewardPostbackUseCase,
    private val videoEventListener: VideoEventListener,
) : LinearLayout(context), MediaViewComponent,
    VideoMediaViewComponent {

    /**
     * Reward progress for the current campaign: Init means no reward info yet, Ready holds the
     * info returned by the click request, and Ended means the postback succeeded.
     */
    private sealed interface VideoRewardStatus
    private object VideoRewardStatusInit : VideoRewardStatus
    private class VideoRewardStatusReady(val videoRewardInfo: VideoSdkCoviRewardInfo) : VideoRewardStatus
    private object VideoRewardStatusEnded : VideoRewardStatus

    /**
     * BehaviorSubject replays its latest status to each new subscriber, so a subscription made
     * when the video ends sees the current state at once. updateNativeCampaign replaces it so a
     * Ready status from a previous campaign never carries over.
     */
    private var statusSubject: BehaviorSubject<VideoRewardStatus> =
        BehaviorSubject.createDefault<VideoRewardStatus>(VideoRewardStatusInit)

    private val buzzCovi = BuzzCovi()

    private var campaignInteractor: CampaignInteractor? = null
    private var campaign: NativeCampaign? = null
    private var rewardEventListener: RewardEventListener? = null

    /**
     * Under WIDTH_FIXED this is height divided by width, so the default makes a 1000px-wide view
     * 522px tall.
     */
    private var aspectRatio: Double = 0.5225f.toDouble()
    private var aspectRatioType: MediaViewComponent.AspectRatioType =
        MediaViewComponent.AspectRatioType.WIDTH_FIXED
    private var scaleX = 1f
        private set

    private var scaleY = 1f
        private set

    /**
     * Replaced rather than cleared after dispose(), because a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private var disposables = CompositeDisposable()

    /**
     * Set before a postback is sent and reset only on its failure or on a campaign change, so
     * after a success no second postback is sent for the same campaign.
     */
    private var isRewardPostbackPending = false

    /**
     * Assigned only when the player view has loaded and cleared when the creative changes; every
     * use goes through a null-safe call.
     */
    private var videoController: BuzzCoviVideoController? = null

    init {
        BuzzLog.d(SDK_TAG, "init()")
    }

    /**
     * Property initializers run in declaration order, so the tracker is built after the fields
     * above; its listener reads videoController at callback time, and changes seen before the
     * player loads are dropped.
     */
    private val visibilityTracker = createVisibilityTracker()

    /**
     * Only a NativeAd that has not yet participated is sent to the click use case. A success
     * publishes Ready; a failure is turned into a VideoError and reported through
     * videoEventListener.
     */
    private fun requestClickAndFetchVideoRewardInfo(campaign: NativeCampaign) {
        BuzzLog.d(SDK_TAG, "requestClickAndFetchVideoRewardInfo()")

        if (campaign !is NativeAd) {
            BuzzLog.e(SDK_TAG, "Invalid Campaign: NativeCampaign must be a NativeAd")
            return
        }
        val nativeAd = campaign
        if (nativeAd.isParticipated) {
            BuzzLog.d(SDK_TAG, "Already participated. The request to Click API is aborted.")
            return
        }

        // Captured once so the error callback checks connectivity with the application context.
        val appContext = context.applicationContext
        disposables.add(
            requestClickUseCase
                .execute(nativeAd, creativeVideo)
                .subscribe(
                    { videoRewardInfo ->
                        BuzzLog.d(SDK_TAG, "requestClickAndFetchVideoRewardInfo() - onSuccess(VideoRewardInfo)")
                        // If an end-of-video subscription is active it receives this at once. For
                        // example, a video that ended before the click answered saw Init first,
                        // and now goes straight on to the postback.
                        statusSubject.onNext(VideoRewardStatusReady(videoRewardInfo))
                    },
                    { throwable ->
                        BuzzLog.e(SDK_TAG, "requestClickAndFetchVideoRewardInfo() - onError", throwable)
                        // The ALREADY_PARTICIPATED case is checked first, so it is reported as
                        // such even when the device is offline; other failures are split by
                        // whether a network is connected.
                        val error: VideoError = when {
                            throwable is VideoClickError &&
                                    throwable.errorType == VideoClickError.ErrorType.ALREADY_PARTICIPATED -> {
                                VideoError.AlreadyParticipated
                            }
                            NetworkStatus(appContext).isConnected -> {
                                VideoError.NetworkErrorOnConnected(
                                    NetworkType.RequestClickAndFetchVideoItem,
                                    throwable
                                )
                            }
                            else -> {
                                VideoError.NetworkDisconnected(NetworkType.RequestClickAndFetchVideoItem)
                            }
                        }
                        videoEventListener.onError(
                            VideoErrorMapper.transform(error),
                            "Error occurred while playing video"
                        )
                    }
                )
        )
    }

    /**
     * Sends the reward postback only for a NativeAd that has not participated, has a positive
     * reward and has no postback in flight. Success ends the status and informs the reward
     * listener; failure clears the pending flag so a later attempt may retry.
     */
    private fun requestRewardPostback(nativeCampaign: NativeCampaign, rewardInfo: VideoSdkCoviRewardInfo) {
        BuzzLog.d(SDK_TAG, "requestRewardPostback()")

        if (nativeCampaign !is NativeAd) {
            BuzzLog.e(SDK_TAG, "Invalid Campaign: NativeCampaign must be a NativeAd")
            return
        }
        val nativeAd = nativeCampaign
        if (nativeAd.isParticipated) {
            BuzzLog.d(SDK_TAG, "Already participated. The request to Reward API is aborted.")
            return
        }
        if (nativeAd.reward <= 0) {
            BuzzLog.d(
                SDK_TAG,
                "Reward must be bigger than 0: " +
                        "but ${nativeAd.reward}. The request to Reward API is aborted."
            )
            return
        }
        if (isRewardPostbackPending) {
            BuzzLog.d(SDK_TAG, "Reward postback is already in progress. The request to Reward API is aborted.")
            return
        }
        isRewardPostbackPending = true

        disposables.add(
            requestRewardPostbackUseCase
                .requestRewardPostback(rewardInfo.postbackUrl!!, rewardInfo.sessionId!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        BuzzLog.d(SDK_TAG, "requestRewardPostback() - onSuccess()")

                        // Emitting Ended completes every takeUntil subscription created in
                        // onVideoEnded; that last item matches neither branch there, so nothing
                        // more is requested.
                        statusSubject.onNext(VideoRewardStatusEnded)

                        rewardEventListener?.onSuccess()
                    },
                    { throwable ->
                        BuzzLog.e(SDK_TAG, "requestRewardPostback() - onError()", throwable)
                        isRewardPostbackPending = false

                        // A RewardError is converted to its specific RewardResult; any other
                        // throwable becomes UNKNOWN_ERROR.
                        if (throwable is RewardError) {
                            rewardEventListener?.onFailure(RewardResult.getNativeAdRewardResultFromException(throwable))
                        } else {
                            rewardEventListener?.onFailure(RewardResult.UNKNOWN_ERROR)
                        }
                    }
                )
        )
        // Reported after the request is subscribed; the earlier guard returns skip this call.
        rewardEventListener?.onRequested()
    }

    private fun createVisibilityTracker(): VisibilityTracker {
        // Seeded with View's getScaleX()/getScaleY() at construction; setScaleValue updates the
        // scale later.
        return VisibilityTracker(
            this,
            1.0f,
            getScaleX(),
            getScaleY(),
        ).apply {
            addOnVisibilityChangeListener { isVisible ->
                videoController?.onVisibilityChanged(isVisible)
            }
        }
    }

    /**
     * A one-to-one mapping; the when is exhaustive over the three AutoplayType values.
     */
    private fun toBuzzCoviAutoPlay(externalValue: AutoplayType): BuzzCoviConfig.AutoPlay {
        return when (externalValue) {
            AutoplayType.ENABLED -> BuzzCoviConfig.AutoPlay.ENABLED
            AutoplayType.DISABLED -> BuzzCoviConfig.AutoPlay.DISABLED
            AutoplayType.ON_WIFI -> BuzzCoviConfig.AutoPlay.ON_WIFI
        }
    }

    /**
     * Needs both a videoAdKey and a campaign; if either is missing it logs and returns, leaving
     * the current views untouched.
     */
    private fun loadVideoView() {
        val videoAdKey = creativeVideo.videoAdKey

        if (videoAdKey == null) {
            BuzzLog.e(SDK_TAG, "Creative doesn't have VideoAdKey. Video Player cannot be initialized.")
            return
        }

        // The listeners below keep using the campaign that was current when the view was loaded
        val nativeCampaign = campaign
        if (nativeCampaign == null) {
            BuzzLog.e(SDK_TAG, "NativeCampaign is null. Video Player cannot be initialized.")
            return
        }

        val appContext = context.applicationContext

        // AutoplayType.valueOf throws if the creative's autoplay string is not an exact enum name.
        buzzCovi.loadView(
            context,
            videoAdKey,
            toBuzzCoviAutoPlay(AutoplayType.valueOf(creativeVideo.autoplay)),
            object : BuzzCovi.BuzzCoviViewLoadListener {
                override fun onError(videoAdError: BuzzCoviVideoViewError) {
                    BuzzLog.e(SDK_TAG, "Error is occurred while preparing video player: ${videoAdError.message}")
                }

                override fun onLoaded(videoView: View, videoController: BuzzCoviVideoController) {
                    // Clears any earlier player so only one video view is attached, filling this
                    // layout.
                    removeAllViews()
                    this@VideoSdkCoviMediaViewComponent.addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

                    // Applied only for campaigns that have already participated.
                    if (nativeCampaign.isParticipated) {
                        videoController.applyPersistentVideoStatus()
                    }

                    this@VideoSdkCoviMediaViewComponent.videoController = videoController
                }
            },
            object : BuzzCoviVideoAdEventListener {
                override fun onError() {
                    videoEventListener.onError(
                        VideoErrorStatus.PLAY_ERROR_UNKNOWN,
                        "Error occurred while playing video"
                    )
                }

                // Subscribes to the status each time the video ends. Init triggers a click
                // request; an invalid Ready triggers a new one, whose Ready then reaches this same
                // subscription; a valid Ready sends the postback. Repeated ends create extra
                // subscriptions, but the pending flag lets only one postback through at a time.
                override fun onVideoEnded() {
                    disposables.add(
                        statusSubject
                            .takeUntil(Predicate { it is VideoRewardStatusEnded })
                            .subscribe(
                                {
                                    if (it is VideoRewardStatusInit) {
                                        BuzzLog.d(SDK_TAG, "Video is ended but VideoRewardInfo is not found. Try to request click to get it.")
                                        requestClickAndFetchVideoRewardInfo(nativeCampaign)
                                    } else if (it is VideoRewardStatusReady) {
                                        val videoRewardInfo = it.videoRewardInfo
                                        if (!videoRewardInfo.isValid) {
                                            BuzzLog.e(SDK_TAG, "The VideoRewardInfo is invalid. Try to request click to get new one.")
                                            requestClickAndFetchVideoRewardInfo(nativeCampaign)
                                        } else {
                                            requestRewardPostback(nativeCampaign, videoRewardInfo)
                                        }
                                    }
                                },
                                {
                                    BuzzLog.e(SDK_TAG, "videoRewardInfoSubject - onError", it)
                                }
                            )
                    )
                    // The listener is told about the end whatever the reward status is.
                    videoEventListener.onVideoEnded()
                }

                override fun onVideoStarted(wasStarted: Boolean) {
                    // A click request is made only when the player reports that the video had not
                    // been started before.
                    if (!wasStarted) {
                        requestClickAndFetchVideoRewardInfo(nativeCampaign)
                    }
                    videoEventListener.onVideoStarted()
                }

                override fun onLanding() {
                    videoEventListener.onLanding()
                }

                override fun onPause() {
                    videoEventListener.onPause()
                }

                override fun onReplay() {
                    videoEventListener.onReplay()
                }

                override fun onResume() {
                    videoEventListener.onResume()
                }
            },
            object : BuzzCoviWifiStateChecker {
                // Asked on each call, so the answer follows the current Wi-Fi state.
                override fun isWifiEnabled(): Boolean {
                    return NetworkStatus(appContext).isWifiConnected
                }
            }
        )
    }

    override fun updateCampaignInteractor(campaignInteractor: CampaignInteractor?) {
        this.campaignInteractor = campaignInteractor
    }

    /**
     * The campaign is stored first because loadVideoView reads it; then old subscriptions, the
     * pending flag and the status are reset before the player is loaded again.
     */
    override fun updateNativeCampaign(nativeCampaign: NativeCampaign?) {
        campaign = nativeCampaign

        disposables.dispose()
        disposables = CompositeDisposable()
        isRewardPostbackPending = false
        statusSubject = BehaviorSubject.createDefault<VideoRewardStatus>(VideoRewardStatusInit)

        loadVideoView()
    }

    /**
     * Non-Covi creatives and an equal creative are ignored. A new one drops the controller and
     * views without reloading; within this class only updateNativeCampaign loads a player.
     */
    override fun updateCreative(creative: CreativeVideo) {
        if (creative !is CreativeVideoSdkCovi) {
            BuzzLog.e(SDK_TAG, "Invalid create type: CreativeVideoSdkCovi is expected")
            return
        }
        if (creativeVideo == creative) {
            return
        }
        creativeVideo = creative
        videoController = null
        removeAllViews()
    }

    override fun updateRewardEventListener(rewardEventListener: RewardEventListener?) {
        this.rewardEventListener = rewardEventListener
    }

    override fun updateVideoUiConfig(videoUIConfig: VideoUIConfig) {
        // Not implemented yet
    }

    override fun loadMediaImage(url: String?) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once a player is loaded, touches are intercepted only while the controller reports it is
        // not visible; before that the default handling applies.
        return videoController?.let { !it.isVisible() } ?: super.onInterceptTouchEvent(ev)
    }

    /**
     * Notifies the reward listener of the click, then starts playback only when asked to.
     */
    fun click(shouldPlay: Boolean) {
        this.rewardEventListener?.onClicked()
        if (shouldPlay) {
            videoController?.play()
        }
    }

    override fun onClicked(shouldPlay: Boolean) {
        // The click goes through the interactor, which invokes click as its callback; with no
        // interactor nothing happens.
        campaignInteractor?.click(campaign) { click(shouldPlay) }
    }

    override fun setCreativeType(creativeType: Creative.Type?) {
        // Not implemented yet
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0) {
            // There is no aspectRatio. Processed normally by parents that grant size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Set size according to aspect ratio based on width or height size
            var width = MeasureSpec.getSize(widthMeasureSpec)
            var height = MeasureSpec.getSize(heightMeasureSpec)
            if (MediaViewComponent.AspectRatioType.WIDTH_FIXED == aspectRatioType) {
                // With the default ratio 0.5225, a width of 1000 gives height 522 (522.5
                // truncated).
                height = (width * aspectRatio).toInt()
            } else if (MediaViewComponent.AspectRatioType.HEIGHT_FIXED == aspectRatioType) {
                // With HEIGHT_FIXED the height is divided by the ratio: height 400 with ratio
                // 0.5225 gives width 765.
                width = (height / aspectRatio).toInt()
            }
            // Both sizes are passed as EXACTLY; for an aspect type matching neither branch the
            // given spec sizes are used unchanged.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun setAutoPlayEnabled(isEnabled: Boolean) {
    }

    override fun setAspectRatioType(aspectRatioType: MediaViewComponent.AspectRatioType) {
        // Does not request a layout, so the new type applies at the next measure pass.
        this.aspectRatioType = aspectRatioType
    }

    override fun setAspectRatio(aspectRatio: Double) {
        // A value of zero or less switches onMeasure back to the parent-given sizes.
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    override fun setScaleValue(scaleX: Float, scaleY: Float) {
        this.scaleX = scaleX
        this.scaleY = scaleY
        // Stored here and passed on to the tracker so its visibility checks use the new scale.
        visibilityTracker.updateScale(scaleX, scaleY)
    }

    companion object {
        private const val SDK_TAG = "VideoSdkMediaViewComponent"
    }
}
