/*
 * Fetches one NoticeData by its id with a GET to "support/notice" (API version 1.0.0). invoke
 * builds a BehaviorExecutor from the shared BehaviorContext values, starts it, and wraps the
 * outcome in a BehaviorResult. It uses BLOCK_BASIC rather than the bearer token used by the
 * contact calls.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.notice.ResNotice
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.support.entity.NoticeData

internal class RetrieveNotice(
    private val behaviorContext: BehaviorContext,
) {
    operator fun invoke(
        noticeId: String,
        response: (BehaviorResult<NoticeData>) -> Unit,
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/notice",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf(
                "noticeID" to noticeId
            ),
            clazz = ResNotice::class.java,
            response = object : BehaviorExecutor.IResponse<ResNotice> {
                override fun onSuccess(success: ResNotice) {
                    // The response's result is passed through as a single NoticeData, without any
                    // further mapping.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
