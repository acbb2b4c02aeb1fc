/*
 * Sends a reward postback for a video session through the video event dispatcher and reports the
 * outcome as a Completable. The session id is sent as the single request parameter session_id. The
 * dispatcher's listener callbacks are mapped onto completion or error of the Completable.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.usecase

import android.text.TextUtils

import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoPostbackRequest

import io.reactivex.Completable

import java.util.HashMap

import retrofit2.Response

class RequestRewardPostbackUseCase(private val videoEventDispatcher: VideoEventDispatcher) {

    private fun buildSessionParams(sessionId: String): Map<String, String> {
        val map = HashMap<String, String>()
        map.put("session_id", sessionId)
        return map
    }

    fun requestRewardPostback(postbackUrl: String, sessionId: String): Completable {
        // An empty postback URL fails right away, and no request is dispatched.
        if (TextUtils.isEmpty(postbackUrl)) {
            return Completable.error(IllegalStateException("Postback url is empty"))
        }

        // The request is built and sent only on subscription, so each subscription sends its own
        // postback.
        return Completable.create { emitter ->
            val request = VideoPostbackRequest(postbackUrl, buildSessionParams(sessionId))
            videoEventDispatcher.sendPostback(request, object : VideoPostbackRequest.Listener {
                override fun onFailure(error: RewardError) {
                    emitter.onError(error)
                }

                // Completes on any successful callback without inspecting the response.
                override fun onSuccess(response: Response<Void>) {
                    emitter.onComplete()
                }
            })
        }
    }
}
