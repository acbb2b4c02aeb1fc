/*
 * Ticker text from an external auth provider, whether to show it, and its click handler.
 */
package com.zenvitec.buzzad.benefit.presentation.extauth

interface ExtauthProviderTickerManager {
    val externalAuthMessage: String?
    fun shouldShowTickerMessage(): Boolean
    fun onClicked()
}
