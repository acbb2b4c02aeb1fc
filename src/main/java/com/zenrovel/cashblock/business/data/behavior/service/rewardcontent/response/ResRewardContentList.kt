/*
 * Parses the reward content list response. mapper reads the RCList array from the root object and
 * appends one RewardContentListData per element to a private list, which result exposes as a List.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardContentListData
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONException
import org.json.JSONObject

internal class ResRewardContentList: BehaviorFactory() {

    /**
     * Nothing clears this list, so entries build up across mapper calls, and result returns this
     * same instance rather than a copy.
     */
    private val resultList = arrayListOf<RewardContentListData>()
    val result: List<RewardContentListData>
        get() {
            return resultList
        }

    @Throws(JSONException::class)
    override fun mapper(responseValue: String) {
        val rootObject = JSONObject(responseValue)

        // If toJSONArrayValue yields null, the safe call skips until and leaves the list
        // unchanged.
        rootObject.toJSONArrayValue("RCList")?.until {
            addRewardContent(it)
        }
    }

    private fun addRewardContent(it: JSONObject) {
        // Every value is read as a string.
        resultList.add(RewardContentListData(
            rewardContentId = it.toStringValue("rcID"),
            title = it.toStringValue("title"),
            link = it.toStringValue("link"),
            image = it.toStringValue("image"),
            amount = it.toStringValue("amount"),
            author = it.toStringValue("author"),
            pubDate = it.toStringValue("pubDate"),
        ))
    }
}
