/*
 * Keeps one process-wide BehaviorProperty and fills its host-app fields from the Application.
 * retrieveProperties reads version code, version name and package name through extension helpers,
 * and host and market types through metaString lookups keyed by BlockConfigType values. It then
 * writes all five in a single updateProperty call, and until it runs, readers of property see the
 * placeholder defaults.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

import android.app.Application
import com.zenrovel.cashblock.domain.basement.block.BlockConfigType
import com.zenrovel.cashblock.domain.support.extension.getHostAppVersionCode
import com.zenrovel.cashblock.domain.support.extension.getHostAppVersionName
import com.zenrovel.cashblock.domain.support.extension.getHostPackageName
import com.zenrovel.cashblock.domain.support.extension.metaString
import com.zenrovel.cashblock.library.pixel.Pixelog

internal object Settings {
    val pixel: Pixelog by lazy { Pixelog("Business:Data:Behavior:Basement") }

    val property = BehaviorProperty()

    fun retrieveProperties(application: Application) {
        val versionCode: String = application.getHostAppVersionCode()
        val versionName: String = application.getHostAppVersionName()
        val packageName: String = application.getHostPackageName()
        // If the lookup or the conversion yields null, LIVE is used instead.
        val hostType: BehaviorHostType =
            application.metaString(key = BlockConfigType.CONFIG_HOST_TYPE.value)
                ?.let { BehaviorHostType.from(value = it) }
                ?: BehaviorHostType.LIVE
        // Same fallback, to GOOGLE.
        val marketType: BehaviorMarketType =
            application.metaString(key = BlockConfigType.CONFIG_MARKET_TYPE.value)
                ?.let { BehaviorMarketType.from(value = it) }
                ?: BehaviorMarketType.GOOGLE

        property.updateProperty(
            appHostType = hostType,
            appMarketType = marketType,
            appVersionCode = versionCode,
            appVersionName = versionName,
            appPackageName = packageName,
        )
    }
}
