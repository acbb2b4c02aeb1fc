/*
 * Turns a roulette list response, given as JSON array text, into RouletteData entries appended to
 * result. For each element, mapper reads the text fields, normalizes and parses the text color,
 * and takes the ticket cost from makeUseTicketAmount.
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

class ResRouletteList : BehaviorFactory() {

    val result = mutableListOf<RouletteData>()

    /**
     * Returns the amount of the participateItems entry whose itemID equals the ticket id. A null
     * array or no match gives 0, and if several entries match, the last one wins.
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
        JSONArray(responseValue).until {
            // A color without a leading # gets one, so "FF0000" becomes "#FF0000" before parsing.
            val colorText = it.toStringValue("textColor", "#212121").let { colorText ->
                if (colorText.startsWith("#").not()) "#$colorText" else colorText
            }
            this.result.add(
                RouletteData(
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
            )
        }
    }
}
