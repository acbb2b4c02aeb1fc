/*
 * Builds the query map for a priority-content request from the caller's arguments plus the app id
 * and user profile read from the BuzzAdBenefitBase singleton. It then passes the map to
 * PriorityContentApi and returns that call's Single directly.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.data.source.PriorityContentDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.buzzad.benefit.core.network.PriorityContentApi
import io.reactivex.Single

internal class PriorityContentDataSourceRetrofit(
    private val api: PriorityContentApi,
) : PriorityContentDataSource {
    override fun requestPriorityContent(
        feedUnitId: String,
        cursor: String?,
        entryType: String,
        clickEvent: String?,
    ): Single<PriorityContentResponse> {
        val appId = BuzzAdBenefitBase.getInstance().core.appId
        val userDeviceId = BuzzAdBenefitBase.getInstance().core.userProfile.userDeviceId

        val ifa = BuzzAdBenefitBase.getInstance().core.userProfile.adId
        val publisherUserId = BuzzAdBenefitBase.getInstance().core.userProfile.userId ?: ""

        // app_id and feed_unit_id are sent as numbers, so a non-numeric feedUnitId makes toLong
        // throw NumberFormatException before any request is made.
        val queryMap: MutableMap<String, Any> = mutableMapOf(
            "app_id" to appId.toLong(),
            "feed_unit_id" to feedUnitId.toLong(),
            "device_id" to userDeviceId,
            "ifa" to ifa.toString(),
            "publisher_user_id" to publisherUserId,
            "entry_type" to entryType.toString(),
        )
        // The cursor and click-event keys are added only when non-null, so otherwise they are
        // absent rather than empty.
        cursor?.let { queryMap["cursor"] = it }
        clickEvent?.let { queryMap["click_event"] = it }

        return api.requestPriorityContent(queryMap)
    }
}
