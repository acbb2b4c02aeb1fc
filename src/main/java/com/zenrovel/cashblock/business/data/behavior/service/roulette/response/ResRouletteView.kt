/*
 * Maps a single roulette detail response, given as one JSON object, onto RouletteData using the
 * same field rules as the list response: a prefixed and parsed text color, and a ticket cost from
 * participateItems. Each mapper call replaces result, which callers can read but not set.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.response

import android.graphics.Color
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray
import org.json.JSONObject

class ResRouletteView : BehaviorFactory() {

    var result = RouletteData()
        private set

    /**
     * Scans participateItems for the ticket itemID and keeps its amount. If the array is null or
     * holds no such entry, the result stays 0.
     */
    private fun makeUseTicketAmount(
        participateItems: JSONArray?
    ): Int {
        var ticketAmount = 0
        participateItems?.until {
            // item id of the roulette ticket
            if (it.toStringValue("itemID") == "2cb21818f26346fbb86173ae6b39bd14") {
                ticketAmount = it.toIntValue("amount")
            }
        }
        return ticketAmount
    }

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).let {
            // Adding a missing # lets parseColor read bare hex such as "00AAFF" as "#00AAFF".
            val colorText = it.toStringValue("textColor", "#212121").let { colorText ->
                if (colorText.startsWith("#").not()) "#$colorText" else colorText
            }
            this.result = RouletteData(
                rouletteID = it.toStringValue("rouletteID"),
                title = it.toStringValue("title"),
                displayTitle = it.toStringValue("displayTitle"),
                imageUrl = it.toStringValue("imageUrl"),
                iconUrl = it.toStringValue("iconUrl"),
                ticketUse = makeUseTicketAmount(it.toJSONArrayValue("participateItems")),
                textColor = try {
                    Color.parseColor(colorText)
                } catch (e: Exception) {
                    Color.parseColor("#212121")
                }
            )
        }
    }
}
