/*
 * Sends a mission action to the mission/action endpoint as a POST and hands the outcome to a
 * callback supplied by the caller. Each invocation builds a fresh BehaviorExecutor from the shared
 * context, then reports either the parsed mission data or the executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.mission.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.mission.response.ResMission
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.mission.entity.MissionData

internal class PostAction(
    private val behaviorContext: BehaviorContext,
) {
    /**
     * The body carries missionId under the key missionID and actionValue unchanged; the result
     * arrives only through response, not as a return value.
     */
    operator fun invoke(missionId: String, actionValue: Int, response: (BehaviorResult<MissionData>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "mission/action",
            version = "1.1.0",
            method = BehaviorExecutor.Method.POST,
            body = mapOf("missionID" to missionId, "actionValue" to actionValue),
            clazz = ResMission::class.java,
            response = object : BehaviorExecutor.IResponse<ResMission> {
                override fun onSuccess(success: ResMission) {
                    // Unwraps the result field of ResMission so callers receive MissionData rather
                    // than the response envelope.
                    response(BehaviorResult.postSuccess(success = success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure = failure))
                }
            },
        ).execute()
    }

}
