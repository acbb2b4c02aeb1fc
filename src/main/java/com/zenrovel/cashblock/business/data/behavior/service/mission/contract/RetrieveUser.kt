/*
 * Fetches the mission data for one mission id from the mission/user endpoint with a GET and passes
 * the outcome to a callback. Each call builds its own BehaviorExecutor from the shared context,
 * token type and version, then converts the reply into a BehaviorResult of MissionData.
 */
package com.zenrovel.cashblock.business.data.behavior.service.mission.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.mission.response.ResMission
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.mission.entity.MissionData

internal class RetrieveUser(
    private val behaviorContext: BehaviorContext,
) {
    /**
     * Only the mission id is sent, keyed as missionID; nothing is returned, so callers must wait
     * for response.
     */
    operator fun invoke(missionId: String, response: (BehaviorResult<MissionData>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "mission/user",
            version = "1.1.0",
            method = BehaviorExecutor.Method.GET,
            body = mapOf("missionID" to missionId),
            clazz = ResMission::class.java,
            response = object : BehaviorExecutor.IResponse<ResMission> {
                override fun onSuccess(success: ResMission) {
                    response(BehaviorResult.postSuccess(success = success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // Failures pass through as the executor's Failure object without conversion.
                    response(BehaviorResult.postFailure(failure = failure))
                }
            },
        ).execute()
    }

}
