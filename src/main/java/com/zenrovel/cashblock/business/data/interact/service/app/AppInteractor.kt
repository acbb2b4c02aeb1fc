/*
 * Groups two facades over AppDataBehavior: App sends event logs and expects no reply, while
 * Settings fetches setting data and passes the behavior's result through the inherited
 * sendResponse before the caller's callback receives it. Each facade builds its behavior lazily
 * from behaviorContext on first use.
 */
package com.zenrovel.cashblock.business.data.interact.service.app

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.app.AppDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.app.entity.SettingData

object AppInteractor {

    class App(private val context: Context, private val blockConfig: IBlockConfig) :
        InteractDataContract(context, blockConfig) {
        private val behavior by lazy { AppDataBehavior.App(behaviorContext) }

        /**
         * The event key and optional map go straight to the behavior and nothing comes back to the
         * caller; map defaults to null.
         */
        fun postEventLog(eventKey: String, map: HashMap<String, Any?>? = null) {
            behavior.postEventLog(eventKey, map)
        }
    }

    class Settings(private val context: Context, private val blockConfig: IBlockConfig) :
        InteractDataContract(context, blockConfig) {
        private val behavior by lazy { AppDataBehavior.Settings(behaviorContext) }

        fun retrieveSettings(
            keyCodeList: List<String>? = null,
            response: (InteractDataResult<SettingData>) -> Unit
        ) {
            behavior.retrieveSetting(keyCodeList) { result ->
                this.sendResponse(result = result, response = response)
            }
        }
    }
}
