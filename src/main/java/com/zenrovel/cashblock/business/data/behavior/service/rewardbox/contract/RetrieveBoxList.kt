/*
 * Fetches reward box list entries, either with no box filter or for the given box ids, and reports
 * them through a callback. invoke always sends the app id and adds a comma-joined boxID parameter
 * only when ids are supplied. It then runs a GET to rewardbox/list through a BehaviorExecutor. The
 * list in ResRewardBoxList's result, or the executor's failure, is handed back as a
 * BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.response.ResRewardBoxList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxListData

class RetrieveBoxList(
    private val behaviorContext: BehaviorContext
) {

    fun invoke(
        list: List<String>? = null,
        response: (BehaviorResult<List<RewardBoxListData>>) -> Unit
    ) {
        val params: HashMap<String, Any> = hashMapOf(
            "appID" to behaviorContext.appId,
        )
        // A null or empty list sends no boxID key at all rather than an empty value; for example,
        // listOf("a", "b") sends boxID = "a,b".
        if (list.isNullOrEmpty().not()) {
            params["boxID"] = list?.joinToString(",") ?: ""
        }

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "rewardbox/list",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = params,
            clazz = ResRewardBoxList::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardBoxList> {
                override fun onSuccess(success: ResRewardBoxList) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure = failure))
                }

            }
        ).execute()
    }
}
