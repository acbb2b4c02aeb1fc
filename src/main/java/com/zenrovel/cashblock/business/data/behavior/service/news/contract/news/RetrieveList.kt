/*
 * Fetches a page of news items from the line-news host and hands them to a callback as a list of
 * NewsMainData. RetrieveList builds headers and query values from its arguments and the shared
 * BehaviorContext, then passes them to a BehaviorExecutor. ResNewsMain parses the reply into the
 * list that the success branch forwards, and failures reach the same callback.
 */
package com.zenrovel.cashblock.business.data.behavior.service.news.contract.news

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.news.response.news.ResNewsMain
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkHostType
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.news.entity.NewsMainData

class RetrieveList(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        limit: Int = 50,
        lastId: String? = null,
        deviceADID: String = "",
        androidId: String,
        response: (BehaviorResult<out MutableList<NewsMainData>>) -> Unit
    ) {
        val requestHeader = hashMapOf<String, String>()
        // This header is sent even when deviceADID is left at its default empty string, so it is
        // present on every call.
        requestHeader["x-deviceadid"] = deviceADID
        requestHeader["x-uinfo"] = androidId

        val requestQuery = hashMapOf<String, Any>()
        requestQuery["limit"] = limit
        // appID and pID both carry the same context app id.
        requestQuery["appID"] = behaviorContext.appId
        requestQuery["pID"] = behaviorContext.appId
        // lastID is added only when lastId is non-null, so with the default null the query holds
        // just limit, appID and pID.
        lastId?.let { requestQuery["lastID"] = it }

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.LINE_NEWS_BASIC,
            hostType = BlockNetworkHostType.LINE_NEWS,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "rc/contents/oneline",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            headers = requestHeader,
            body = requestQuery,
            clazz = ResNewsMain::class.java,
            response = object : BehaviorExecutor.IResponse<ResNewsMain> {
                override fun onSuccess(success: ResNewsMain) {
                    // Hands the list that ResNewsMain filled during parsing to the caller, wrapped
                    // as a success result.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }

}
