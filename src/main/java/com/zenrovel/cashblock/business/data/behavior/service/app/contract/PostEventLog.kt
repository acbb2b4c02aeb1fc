/*
 * Sends an event log entry as a fire-and-forget POST. invoke turns the optional parameter map into
 * a JSON string through makeEventLogParams and puts it in the body with the app id and event key.
 * It then runs a BehaviorExecutor whose callbacks do nothing, tagged and set to ignore errors, so
 * the caller gets no result.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import org.json.JSONObject

internal class PostEventLog(private val behaviorContext: BehaviorContext) {
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun makeEventLogParams(eventParam: HashMap<String, Any?>? = null): String {
        // Stays "{}" when the map is null or building the JSON throws, so the body always gets a
        // JSON object string.
        var result = "{}"
        try {
            eventParam?.let {
                val paramObject = JSONObject()
                for ((key, value) in eventParam) {
                    // In org.json, put with a null value removes the key, so null entries are
                    // dropped: {a=1, b=null} yields {"a":1}.
                    paramObject.put(key, value)
                }
                result = paramObject.toString()
            }
        } catch (_: Exception) {
        }
        return result
    }

    operator fun invoke(eventKey: String, map: HashMap<String, Any?>? = null) {
        BehaviorExecutor<ResVoid>(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "log/event",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = hashMapOf(
                "appID" to behaviorContext.appId,
                "eventKey" to eventKey,
                "eventParam" to makeEventLogParams(map)
            ),
            clazz = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                }
            }
        ).withTag("postEventLog").withIgnoreError(true).execute()
    }
}
