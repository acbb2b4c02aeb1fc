/*
 * Parses a ranking response, given as JSON array text, into RankingMessageData entries collected
 * in result. mapper is the override that fills the list from the response string.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.roulette.entity.RankingMessageData
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray

class ResRankingList : BehaviorFactory() {

    /**
     * mapper only appends to this list, so a second call keeps the earlier entries and adds the
     * new ones after them.
     */
    val result = mutableListOf<RankingMessageData>()

    override fun mapper(responseValue: String) {
        JSONArray(responseValue).until { item ->
            this.result.add(
                RankingMessageData(
                    userNick = item.toStringValue("nickname"),
                    rewardText = item.toStringValue("rewardText"),
                    created = item.toDateTimeValue("createDateTime"),
                )
            )
        }
    }
}
