/*
 * Maps a reward box view response into RewardBoxViewData. mapper parses the JSON text, takes the
 * nested "box" object and builds result from its scalar fields plus parts made by the private
 * helpers: four ad-setting objects and the image list. Each ad helper falls back to its type's
 * no-argument constructor when its sub-object is missing, so result holds an object for all four
 * even if the response leaves one out. If "box" itself is missing, result keeps its previous
 * value, which is RewardBoxViewData.of() before the first call.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxAdSetBottomBanner
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxAdSetClose
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxAdSetOpen
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxAdSetPopup
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxImageData
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxImageLocateType
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxViewData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toFloatValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toJSONObjectValue
import com.zenrovel.cashblock.domain.support.extension.toLongValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray
import org.json.JSONObject

class ResRewardBoxView : BehaviorFactory() {

    /**
     * Replaced as a whole by mapper, never changed field by field; the private setter keeps
     * callers from swapping it.
     */
    var result: RewardBoxViewData = RewardBoxViewData.of()
        private set

    override fun mapper(responseValue: String) {
        // A missing "box" skips the whole build, while malformed text makes JSONObject throw
        // before any field is read.
        JSONObject(responseValue).toJSONObjectValue("box")?.let { item ->
            this.result = RewardBoxViewData(
                boxId = item.toStringValue("boxID"),
                boxName = item.toStringValue("boxName"),
                startTitle = item.toStringValue("startTitle"),
                startMessage = item.toStringValue("startMessage"),
                touchTitle = item.toStringValue("touchTitle"),
                touchMessage = item.toStringValue("touchMessage"),
                touchCount = item.toIntValue("touchCount"),
                remainCount = item.toIntValue("remainCount"),
                isActive = item.toBooleanValue("isActive"),
                isWelcome = item.toBooleanValue("welcomeUse"),
                period = item.toIntValue("period"),
                limitCount = item.toIntValue("limitCount"),
                rewardButtonText = item.toStringValue("rewardButtonText"),
                adSetOpen = makeBoxAdSetOpen(item),
                adSetClose = makeBoxAdSetClose(item),
                adSetPopup = makeBoxAdSetPopup(item),
                adSetBottomBanner = makeBoxAdSetBottomBanner(item),
                boxImages = makeBoxImageList(item.toJSONArrayValue("boxImages"))
            )
        }
    }

    /**
     * The return inside let leaves makeBoxAdSetOpen itself, so the fallback below runs only when
     * "adSetOpen" is missing.
     */
    private fun makeBoxAdSetOpen(item: JSONObject): RewardBoxAdSetOpen {
        item.toJSONObjectValue("adSetOpen")?.let { value ->
            return RewardBoxAdSetOpen(
                adUse = value.toBooleanValue("adUse"),
                adPass = value.toBooleanValue("adPass"),
                placementId = value.toStringValue("placementID"),
            )
        }
        return RewardBoxAdSetOpen()
    }

    private fun makeBoxAdSetClose(item: JSONObject): RewardBoxAdSetClose {
        // Same pattern as the open settings: a missing "adSetClose" falls through to the default
        // object.
        item.toJSONObjectValue("adSetClose")?.let { value ->
            return RewardBoxAdSetClose(
                adUse = value.toBooleanValue("adUse"),
                adPass = value.toBooleanValue("adPass"),
                placementId = value.toStringValue("placementID"),
            )
        }
        return RewardBoxAdSetClose()
    }

    /**
     * Builds the popup settings. The timing is read from the key spelled "adTimming", so changing
     * that string to match the property name would stop the value from being read.
     */
    private fun makeBoxAdSetPopup(item: JSONObject): RewardBoxAdSetPopup {
        // Most numeric fields here get an explicit second argument (7, 0L, 1f, 0f, 1.2f, 0.5f),
        // unlike the fields of the other ad sets.
        item.toJSONObjectValue("adSetPopup")?.let { value ->
            return RewardBoxAdSetPopup(
                adUse = value.toBooleanValue("adUse"),
                adPass = value.toBooleanValue("adPass"),
                adTiming = value.toIntValue("adTimming", 7),
                adCloseButtonDelayTime = value.toLongValue("adCloseButtonDelayTime", 0L),
                adCloseButtonSizeRate = value.toFloatValue("adCloseButtonSizeRate", 1f),
                adCloseButtonPositionRate = value.toFloatValue("adCloseButtonPositionRate", 0f),
                adCloseButtonUnusualPositionRate = value.toFloatValue("adCloseButtonUnusualPositionRate", 1.2f),
                adViewCenterInScreen = value.toBooleanValue("adViewCenterInScreen"),
                adViewPositionRate = value.toFloatValue("adViewPositionRate", 0.5f),
                placementId = value.toStringValue("placementID"),
                adUnusualNetwork = makeAdUnusualNetwork(value.toStringValue("adUnusualNetwork")),
            )
        }
        return RewardBoxAdSetPopup()
    }

    /**
     * Splits on commas with no trimming or filtering, so "a, b" gives ["a", " b"] and an empty
     * string gives a list holding one empty string.
     */
    private fun makeAdUnusualNetwork(unusualNetworks: String): List<String> {
        return unusualNetworks.split(",").toList()
    }

    /**
     * The banner reads only adUse and placementID; it has no adPass field, unlike the other three
     * ad sets.
     */
    private fun makeBoxAdSetBottomBanner(item: JSONObject): RewardBoxAdSetBottomBanner {
        item.toJSONObjectValue("adSetBottomBanner")?.let { value ->
            return RewardBoxAdSetBottomBanner(
                adUse = value.toBooleanValue("adUse"),
                placementId = value.toStringValue("placementID"),
            )
        }
        return RewardBoxAdSetBottomBanner()
    }

    /**
     * A null array gives an empty list, because the safe call skips iteration.
     */
    private fun makeBoxImageList(boxImageItems: JSONArray?): MutableList<RewardBoxImageData> {
        val results = ArrayList<RewardBoxImageData>()
        boxImageItems?.until { item ->
            val locateType = RewardBoxImageLocateType.of(item.toStringValue("locateType"))
            val displayOrder = item.toIntValue("displayOrder")
            val imageUrl = item.toStringValue("imageUrl")
            // images with an unknown locate type are skipped
            val boxInfo =
                if (locateType != null) RewardBoxImageData(locateType = locateType, displayOrder = displayOrder, imageUrl = imageUrl)
                else null
            // Images are added in array order; displayOrder is stored on each entry, but nothing
            // here sorts by it.
            boxInfo?.let { results.add(it) }
        }
        // Returned as a fresh ArrayList for each call, so a caller that changes it does not touch
        // another parse's list.
        return results
    }
}
