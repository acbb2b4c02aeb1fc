/*
 * Parses a mission response into MissionData. The root gives the action, completion, participation
 * time, popup, notice and reward message. Each object of stateItems becomes a MissionStateData
 * with two flags.
 */
package com.zenrovel.cashblock.business.data.behavior.service.mission.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.mission.entity.MissionData
import com.zenrovel.cashblock.domain.model.mission.entity.MissionStateData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

internal class ResMission : BehaviorFactory() {
    var result = MissionData()
        private set

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).run {
            val stateItems = mutableListOf<MissionStateData>()
            // Missing stateItems gives an empty list. The state objects are collected before
            // MissionData is built, so the finished list goes in.
            toJSONArrayValue("stateItems")?.until {
                stateItems.add(
                    MissionStateData(
                        actionAvailable = it.toBooleanValue("actionAvailable"),
                        isDone = it.toBooleanValue("isDone"),
                    )
                )
            }
            // The keys actionID and noticeID fill actionId and noticeId. result is assigned last,
            // so a failure while reading leaves the previous value.
            result = MissionData(
                actionId = toStringValue("actionID"),
                actionValue = toStringValue("actionValue"),
                isComplete = toBooleanValue("isComplete"),
                participateDateTime = toDateTimeValue("participateDateTime"),
                popupImgUrl = toStringValue("popupImgUrl"),
                noticeId = toStringValue("noticeID"),
                rewardMessage = toStringValue("rewardMessage"),
                stateItems = stateItems,
            )
        }
    }
}
