package com.zenrovel.cashblock.domain.model.mission.entity

import org.joda.time.DateTime

/**
 * Every field has a default, so a MissionData can be built empty; stateItems is mutable and shared
 * by copy().
 */
data class MissionData(
    val actionId: String = "",
    val actionValue: String = "", // 미션 시작했을때 action
    val isComplete: Boolean = false, // 참여하기전인지 후인지 Boolean타입
    val participateDateTime: DateTime? = null, // 미션 시작 날짜
    val popupImgUrl: String = "", // 팝업 이미지 다운 url
    val noticeId: String = "",
    val rewardMessage: String = "",
    val stateItems: MutableList<MissionStateData> = mutableListOf(),
) {
    val participatable: Boolean
        get() {
            // False when stateItems is empty; needs one available item that is not yet done.
            return this.stateItems.any { it.actionAvailable && !it.isDone }
        }
}
