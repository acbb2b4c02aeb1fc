/*
 * Fetches a page of notices with a GET to "support/notices" (API version 1.0.0, BLOCK_BASIC
 * token). invoke sends offset and limit in the body, builds a BehaviorExecutor from the shared
 * BehaviorContext values, and starts it. The parsed list is returned through a BehaviorResult,
 * just as RetrieveNotice returns a single notice.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.notice.ResNoticeList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.support.entity.NoticeData

internal class RetrieveNoticeList(
    private val behaviorContext: BehaviorContext,
) {
    /**
     * Defaults ask for the first page: offset 0, limit 50. The following page would be offset = 50
     * with the same limit. Neither value is checked here, so negative or zero values are sent as
     * they are.
     */
    operator fun invoke(
        offset: Int = 0,
        limit: Int = 50,
        response: (BehaviorResult<List<NoticeData>>) -> Unit,
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/notices",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf(
                "offset" to offset,
                "limit" to limit,
            ),
            clazz = ResNoticeList::class.java,
            response = object : BehaviorExecutor.IResponse<ResNoticeList> {
                override fun onSuccess(success: ResNoticeList) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
