/*
 * Fetches app settings with a GET request and reports the outcome through a callback. invoke
 * builds the request map from the app id and optional keys, then runs a BehaviorExecutor that
 * expects ResSettings. Each outcome is wrapped in a BehaviorResult: on success it carries the
 * result field, and on failure it carries the executor's Failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app.contract.settings

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.app.response.settings.ResSettings
import com.zenrovel.cashblock.domain.model.app.entity.SettingData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveSetting(private val behaviorContext: BehaviorContext) {
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    operator fun invoke(settingKeys: List<String>? = null, response: (BehaviorResult<SettingData>) -> Unit) {
        val requestMap = hashMapOf<String, Any?>("appID" to behaviorContext.appId)
        // Keys are added only for a non-null, non-empty list, joined by commas: ["a","b"] becomes
        // keys="a,b". A null or empty list sends only appID.
        settingKeys?.takeIf { it.isNotEmpty() }?.let { keys -> requestMap["keys"] = keys.joinToString(",") }
        BehaviorExecutor<ResSettings>(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "app/settings/cashblock",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = requestMap,
            clazz = ResSettings::class.java,
            response = object : BehaviorExecutor.IResponse<ResSettings> {
                override fun onSuccess(success: ResSettings) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
