/*
 * Requests one page of the reward content list and passes the parsed items back through a
 * BehaviorResult callback. invoke fills a BehaviorExecutor with the context's app id, verifier and
 * bearer token type plus the paging and filter parameters, then calls execute. The IResponse
 * adapter unwraps ResRewardContentList.result on success and wraps the Failure otherwise.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response.ResRewardContentList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardContentListData

internal class ReqRewardContent(private val behaviorContext: BehaviorContext) {

    /**
     * lastId and limit go into the body unchanged as paging values. On success the list is
     * whatever ResRewardContentList collected from RCList, so it is empty when that array lookup
     * yields null.
     */
    fun invoke(userId: String, deviceAdId: String, lastId: String, limit: Int, rewardContentType: String, response: (BehaviorResult<List<RewardContentListData>>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rc/list",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf<String, Any>(
                "appID" to behaviorContext.appId,
                "userID" to userId,
                "deviceADID" to deviceAdId,
                "lastID" to lastId,
                "limit" to limit,
                "rcType" to rewardContentType,
            ),
            clazz = ResRewardContentList::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardContentList> {
                override fun onSuccess(success: ResRewardContentList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
