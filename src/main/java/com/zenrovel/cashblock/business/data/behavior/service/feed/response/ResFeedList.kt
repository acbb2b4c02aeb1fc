/*
 * Parses a feed list response into FeedData, made of the top-level cursor plus one FeedItemsData
 * for each entry of the items array. Each entry's plain fields, its impression URL array and its
 * optional creative object are read in turn. The type strings are turned into
 * FeedRewardConditionType and FeedADType through their from functions. Items collect in the
 * itemsDataList field, and result is replaced once the loop ends.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.feed.entity.FeedADType
import com.zenrovel.cashblock.domain.model.feed.entity.FeedCreativeData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedItemsData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedRewardConditionType
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONObjectValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray
import org.json.JSONObject

internal class ResFeedList : BehaviorFactory() {

    var result: FeedData = FeedData()

    private val itemsDataList = mutableListOf<FeedItemsData>()

    /**
     * Copies a JSON string array into a new list in index order, so ["a","b"] becomes [a, b]. A
     * null array gives an empty list.
     */
    private fun makeImpressionUrls(impressionUrls: JSONArray?): MutableList<String> = mutableListOf<String>().apply {
        impressionUrls?.let {
            for (i in 0 until it.length()) {
                add(it.getString(i))
            }
        }
    }

    override fun mapper(responseValue: String) {
        val responseJson = JSONObject(responseValue)

        val cursor = responseJson.toStringValue("cursor")
        // getJSONArray throws a JSONException when "items" is missing or is not an array, so such
        // a body stops mapping before result changes.
        responseJson.getJSONArray("items").until { json ->
            val id = json.toStringValue("id")
            val name = json.toStringValue("name")
            // impression_urls is also read with getJSONArray, which throws when the key is
            // missing, so makeImpressionUrls always receives a non-null array from here.
            val impressionUrls = makeImpressionUrls(json.getJSONArray("impression_urls"))
            val reward = json.toIntValue("reward")
            val rewardCondition = FeedRewardConditionType.from(json.toStringValue("reward_condition"))
            val checkParticipationUrl = json.toStringValue("check_participation_url")
            val adType = FeedADType.from(json.toStringValue("type"))
            // creative stays null when toJSONObjectValue returns null; otherwise all nine fields
            // are read from the nested object.
            val creativeData = json.toJSONObjectValue("creative")?.let { creative ->
                FeedCreativeData(
                    title = creative.toStringValue("title"),
                    description = creative.toStringValue("description"),
                    clickUrl = creative.toStringValue("click_url"),
                    callToAction = creative.toStringValue("call_to_action"),
                    width = creative.toIntValue("width"),
                    height = creative.toIntValue("height"),
                    iconUrl = creative.toStringValue("icon_url"),
                    imageUrl = creative.toStringValue("image_url"),
                    isDeeplink = creative.toBooleanValue("is_deeplink"),
                )
            }
            val payload = json.toStringValue("payload")
            itemsDataList.add(
                FeedItemsData(
                    id = id,
                    name = name,
                    impressionUrls = impressionUrls,
                    reward = reward,
                    rewardCondition = rewardCondition,
                    checkParticipationUrl = checkParticipationUrl,
                    type = adType,
                    creative = creativeData,
                    payload = payload
                )
            )
        }

        // result keeps its earlier value until this line, so a throw anywhere above leaves it
        // unchanged.
        result = FeedData(
            cursor = cursor,
            items = itemsDataList
        )
    }
}
