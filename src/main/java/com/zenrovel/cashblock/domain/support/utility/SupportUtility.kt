/*
 * Exposes facts about the host app read from a Context: two boolean flags keyed by BlockConfigType
 * values, plus the host's version code, version name, name and package name. Each value is
 * computed once, on first access, and then cached for the life of the instance. The companion
 * supplies the single instance through SingletonContextHolder, built from the private constructor.
 */
package com.zenrovel.cashblock.domain.support.utility

import android.content.Context
import com.zenrovel.cashblock.domain.basement.block.BlockConfigType
import com.zenrovel.cashblock.domain.support.extension.getHostAppName
import com.zenrovel.cashblock.domain.support.extension.getHostAppVersionCode
import com.zenrovel.cashblock.domain.support.extension.getHostAppVersionName
import com.zenrovel.cashblock.domain.support.extension.getHostPackageName
import com.zenrovel.cashblock.domain.support.extension.metaBoolean
import com.zenrovel.cashblock.domain.support.idiom.SingletonContextHolder

class SupportUtility private constructor(private val context: Context) {
    /**
     * When metaBoolean yields null the flag reads false, and allowMaintenance below follows the
     * same rule.
     */
    val allowDeveloper: Boolean by lazy {
        context.metaBoolean(BlockConfigType.CONFIG_DEVELOPER.value) ?: false
    }

    val allowMaintenance: Boolean by lazy {
        context.metaBoolean(BlockConfigType.CONFIG_MAINTENANCE.value) ?: false
    }

    val appVersionCode: String by lazy {
        context.getHostAppVersionCode()
    }

    val appVersionName: String by lazy {
        context.getHostAppVersionName()
    }

    val appName: String by lazy {
        context.getHostAppName()
    }

    val appPackageName: String by lazy {
        context.getHostPackageName()
    }

    companion object : SingletonContextHolder<SupportUtility>(::SupportUtility)
}
