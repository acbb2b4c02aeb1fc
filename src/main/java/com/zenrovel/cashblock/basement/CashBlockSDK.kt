package com.zenrovel.cashblock.basement

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkHostType

/**
 * Public entry point; the logging flag is forwarded to the shared PixelLinker configuration.
 */
object CashBlockSDK {
    /**
     * setup or release pixel logging
     * - [allowLog]로 pixelog 로그 출력 여부를 설정합니다.
     */
    fun setAllowLog(allowLog: Boolean) = Settings.setPixelConfig(allowLog = allowLog)

    /**
     * Points the module's API requests (or, with [hostType], another server's) at a base URL.
     */
    fun setHostUrl(url: String, hostType: BlockNetworkHostType = BlockNetworkHostType.BLOCK) =
        BehaviorExecutor.setHostUrl(hostType, url)
}
