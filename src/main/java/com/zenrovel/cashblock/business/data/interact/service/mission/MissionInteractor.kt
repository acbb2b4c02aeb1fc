/*
 * Forwards mission actions and mission lookups to MissionDataBehavior.Mission, which is built
 * lazily from behaviorContext. Each outcome comes back as InteractDataResult<MissionData> through
 * sendResponse, and both methods share one behavior instance per Mission object.
 */
package com.zenrovel.cashblock.business.data.interact.service.mission

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.mission.MissionDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.mission.entity.MissionData

object MissionInteractor {

    class Mission(private val blockContext: Context, private val blockConfig: IBlockConfig) :
        InteractDataContract(blockContext, blockConfig) {
        private val behavior by lazy { MissionDataBehavior.Mission(behaviorContext) }

        fun postAction(
            missionId: String,
            actionType: Int,
            response: (InteractDataResult<MissionData>) -> Unit
        ) {
            behavior.postAction(missionId, actionType) { result ->
                sendResponse(result = result, response = response)
            }
        }

        fun retrieveMission(missionId: String, response: (InteractDataResult<MissionData>) -> Unit) {
            // The lookup calls the behavior's retrieveUser with missionId as its only argument.
            // The callback type matches postAction, so both methods yield MissionData.
            behavior.retrieveUser(missionId) { result ->
                sendResponse(result = result, response = response)
            }
        }
    }
}
