/*
 * Resolves the reward info for a video SDK ad click, using a locally cached copy keyed by the ad
 * id when one is valid and otherwise requesting it through the video event dispatcher. execute
 * collects the ad id, the creative's click URL, the ad's extra map as JSON and its payload, and
 * these are combined with session profile data into the final click URL. Both the cached and the
 * remote path reject invalid info. Remotely fetched info is saved to the local repository before
 * it is emitted, so a later call for the same ad can reuse it.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.usecase

import android.content.Context
import android.text.TextUtils

import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRequest
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoType
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.InvalidCachedVideoRewardInfoException
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.InvalidRemoteVideoRewardInfoException
import com.zenvitec.buzzad.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

import org.json.JSONObject

class RequestClickAndFetchVideoSdkRewardInfoUseCase(private val context: Context, private val videoEventDispatcher: VideoEventDispatcher, private val buzzAdSessionRepository: BuzzAdSessionRepository, private val videoRewardInfoLocalRepository: VideoRewardInfoLocalRepository<VideoSdkCoviRewardInfo>) {

    /**
     * All arguments are extracted, and the click URL is built from the current session profile, at
     * the moment execute is called rather than when the returned Single is subscribed.
     */
    fun execute(nativeAd: NativeAd, creativeVideoSdk: CreativeVideoSdkCovi): Single<VideoSdkCoviRewardInfo> =
            loadRewardInfoByClickUrl(getAdId(nativeAd), extractClickUrl(creativeVideoSdk), buildExtraJson(nativeAd), extractPayload(nativeAd))

    private fun loadRewardInfoByClickUrl(adId: Long, rawClickUrl: String, campaignExtra: String, campaignPayload: String): Single<VideoSdkCoviRewardInfo> {
        // An empty creative click URL fails the Single straight away, so neither the cache nor the
        // remote request is tried.
        if (TextUtils.isEmpty(rawClickUrl)) {
            return Single.error(IllegalStateException("Raw click url is empty"))
        }
        val clickUrl = buildClickUrl(rawClickUrl, campaignExtra, campaignPayload)
        // Falls back to the remote request when the cached info is missing or invalid
        return loadCachedRewardInfo(clickUrl, adId)
                .onErrorResumeNext { fetchRemoteRewardInfo(clickUrl, adId) }
    }

    private fun loadCachedRewardInfo(clickUrl: String, adId: Long): Single<VideoSdkCoviRewardInfo> {
        // The cache key is adId.toInt(), which is the same key fetchRemoteRewardInfo saves under,
        // so a remote result can be found here on a later call.
        return videoRewardInfoLocalRepository.load(adId.toInt())
                .doOnSuccess { cachedVideoRewardInfo ->
                    if (!cachedVideoRewardInfo.isValid) {
                        // Throwing inside doOnSuccess turns the success into an error signal, so
                        // an invalid cached entry reaches the onErrorResumeNext fallback just like
                        // a missing one.
                        throw InvalidCachedVideoRewardInfoException(cachedVideoRewardInfo)
                    }

                    BuzzLog.d(TAG, "The cached VideoRewardInfo is used")
                }
                .doOnError { error ->
                    if (error is CachedVideoRewardInfoNotExistException) {
                        // A missing entry is an expected miss and is logged at debug level, while
                        // every other error, including an invalid cached entry, is logged as an
                        // error; doOnError only logs, so the error still propagates and triggers
                        // the remote fallback.
                        BuzzLog.d(TAG, "VideoRewardInfo is not found in local.")
                    } else {
                        BuzzLog.e(TAG, "An error occurred while fetching VideoRewardInfo from local.", error)
                    }
                }
    }

    private fun buildClickUrl(rawClickUrl: String, campaignExtra: String, campaignPayload: String): String {
        // With no stored user profile, the unit device token is passed as null and the device id
        // falls back to 0.
        val userProfile = buzzAdSessionRepository.userProfile
        val userId = userProfile?.userId
        val userDeviceId = userProfile?.userDeviceId?: 0

        return ClickUrlBuilder(rawClickUrl)
                .campaignExtra(campaignExtra)
                .campaignPayload(campaignPayload)
                .packageName(context.packageName)
                .unitDeviceToken(userId)
                .deviceId(userDeviceId)
                .build()
    }

    private fun fetchRemoteRewardInfo(clickUrl: String, adId: Long): Single<VideoSdkCoviRewardInfo> {
        // Wrapping the request in Single.create means neither the request object nor the remote
        // fetch exists until the Single is subscribed.
        return Single.create<VideoRequest> {
            it.onSuccess(VideoRequest(clickUrl, VideoType.SDK_COVI))
        }.flatMap { videoRequest ->
            fetchVideoRewardInfo(videoRequest)
        }.map { videoRewardInfo ->
            if (videoRewardInfo !is VideoSdkCoviRewardInfo || !videoRewardInfo.isValid) {
                // Info that is not the video SDK type, or is not valid, fails the chain here, so
                // it is never saved to the cache.
                throw InvalidRemoteVideoRewardInfoException(videoRewardInfo)
            }

            // The save that follows must complete before the info is emitted, and a failed save
            // fails the whole Single even though the remote fetch succeeded.
            videoRewardInfo
        }.flatMap { videoRewardInfo ->
            videoRewardInfoLocalRepository.save(adId.toInt(), videoRewardInfo)
                    .andThen(Single.just(videoRewardInfo))
        }.doOnError { error ->
            BuzzLog.e(TAG, "An error occurred while fetching VideoRewardInfo from remote.", error)
        }
    }

    private fun fetchVideoRewardInfo(request: VideoRequest): Single<VideoRewardInfo> {
        // Bridges the dispatcher's listener callbacks into a Single: a success emits the reward
        // info, and a failure passes the VideoClickError on as the Single's error.
        return Single.create { emitter ->
            videoEventDispatcher.fetchVideo(request, object : VideoRequest.Listener {
                override fun onSuccess(videoRewardInfo: VideoRewardInfo) {
                    emitter.onSuccess(videoRewardInfo)
                }

                override fun onFailure(videoClickError: VideoClickError) {
                    emitter.onError(videoClickError)
                }
            })
        }
    }

    private fun getAdId(ad: NativeAd): Long {
        return ad.id
    }

    private fun buildExtraJson(ad: NativeAd): String {
        val extra = ad.ad.extra

        // A null extra map becomes the empty JSON object "{}" instead of causing a failure.
        return JSONObject(extra ?: mapOf<String, Any>()).toString()
    }

    private fun extractClickUrl(covi: CreativeVideoSdkCovi): String {
        return covi.clickUrl
    }

    private fun extractPayload(ad: NativeAd): String {
        // A missing payload becomes an empty string, so the click URL builder is never given null.
        return ad.ad.payload?: ""
    }

    companion object {
        private const val TAG = "RequestClickOfVideoUseCase"
    }
}
