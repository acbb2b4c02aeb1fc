/*
 * Always holds a center-cropped ImageView that fills the view. setCreative records the creative,
 * drops any earlier video player, adds a new one when the creative and the campaign allow it, and
 * then reloads the image. Video events reach the caller through a fixed forwarding object, so the
 * listener can be set or changed after a player exists. A listener must be set before setCreative
 * to hear that a video creative could not be played.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.buzzad.benefit.presentation.video.VideoSdkCoviMediaViewComponent
import com.zenvitec.buzzad.benefit.presentation.video.data.repository.VideoRewardInfoNativeAdPoolRepository
import com.zenvitec.buzzad.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase
import com.zenvitec.buzzad.benefit.presentation.video.domain.usecase.RequestRewardPostbackUseCase
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader

/**
 * The main asset of an ad view: the creative's image, fitted to the view, or the player of a
 * video creative of a native ad.
 */
class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context).apply {
        // CENTER_CROP fills the view and trims the overflow instead of leaving empty bars.
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }

    var creative: Creative? = null
        private set

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private var videoEventListener: VideoEventListener? = null

    /** Hears the video of a creative; a video without a native ad to play it for is an error. */
    fun setVideoEventListener(listener: VideoEventListener?) {
        videoEventListener = listener
    }

    /**
     * Handed to every player in place of the caller's listener. It reads videoEventListener at
     * each event, so replacing or clearing that listener takes effect without rebuilding the
     * player.
     */
    private val videoEvents = object : VideoEventListener {
        override fun onError(videoErrorStatus: VideoErrorStatus, description: String?) { videoEventListener?.onError(videoErrorStatus, description) }
        override fun onVideoStarted() { videoEventListener?.onVideoStarted() }
        override fun onVideoEnded() { videoEventListener?.onVideoEnded() }
        override fun onLanding() { videoEventListener?.onLanding() }
        override fun onPause() { videoEventListener?.onPause() }
        override fun onReplay() { videoEventListener?.onReplay() }
        override fun onResume() { videoEventListener?.onResume() }
    }

    var videoComponent: VideoSdkCoviMediaViewComponent? = null
        private set

    @JvmOverloads
    fun setCreative(creative: Creative?, nativeCampaign: NativeCampaign? = null) {
        this.creative = creative
        // Removed first, so binding a reused view again never stacks two players.
        videoComponent?.let { removeView(it) }
        videoComponent = null
        // A player is built only for this video kind paired with a NativeAd. Its reward-info
        // repository wraps a pool holding just this ad, and it gets the ad's rewardEventListener,
        // so a reward the player posts updates that ad's flags.
        if (creative is CreativeVideoSdkCovi && nativeCampaign is NativeAd) {
            val core = BuzzAdBenefitBase.getInstance().core
            val rewardInfos = VideoRewardInfoNativeAdPoolRepository<VideoSdkCoviRewardInfo>(NativeAdPool(listOf(nativeCampaign)))
            videoComponent = VideoSdkCoviMediaViewComponent(context, creative,
                RequestClickAndFetchVideoSdkRewardInfoUseCase(context, core.videoEventDispatcher, core.authManager, rewardInfos),
                RequestRewardPostbackUseCase(core.videoEventDispatcher), videoEvents).also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                it.updateCampaignInteractor(CampaignInteractor(context, core.campaignEventDispatcher, BuzzAdBenefitBase.getInstance().launcher))
                it.updateRewardEventListener(nativeCampaign.rewardEventListener)
                it.updateNativeCampaign(nativeCampaign)
            }
        } else if (creative is CreativeVideo) {
            videoEventListener?.onError(VideoErrorStatus.PLAY_ERROR_UNKNOWN, null)
        }
        // Cleared first, so a creative without an image URL, or one still loading, doesn't show
        // the previous creative's picture.
        imageView.setImageDrawable(null)
        creative?.imageUrl?.let { BuzzImageLoader(context).displayImage(it, imageView) }
    }

    fun setDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
