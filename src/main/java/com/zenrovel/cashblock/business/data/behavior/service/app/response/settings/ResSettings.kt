/*
 * Turns a settings response body into a SettingData that holds both the whole JSON object and its
 * updateDateTime; until mapper runs, result is an empty SettingData.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app.response.settings

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.app.entity.SettingData
import com.zenrovel.cashblock.domain.support.extension.toLongValue
import org.json.JSONObject

internal class ResSettings : BehaviorFactory() {

    private var _result: SettingData = SettingData()
    val result: SettingData
        get() = _result

    override fun mapper(responseValue: String) {
        val responseJson = JSONObject(responseValue)

        // 0L is passed as the fallback value for the timestamp.
        val updateDateTime = responseJson.toLongValue("updateDateTime", 0L)
        _result = SettingData(
            updateDateTime = updateDateTime,
            settings = responseJson,
        )
    }
}
