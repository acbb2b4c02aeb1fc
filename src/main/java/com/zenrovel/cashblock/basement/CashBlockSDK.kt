package com.zenrovel.cashblock.basement

/**
 * Public entry point; the logging flag is forwarded to the shared PixelLinker configuration.
 */
object CashBlockSDK {
    /**
     * setup or release pixel logging
     * - [allowLog]로 pixelog 로그 출력 여부를 설정합니다.
     */
    fun setAllowLog(allowLog: Boolean) = Settings.setPixelConfig(allowLog = allowLog)
}
