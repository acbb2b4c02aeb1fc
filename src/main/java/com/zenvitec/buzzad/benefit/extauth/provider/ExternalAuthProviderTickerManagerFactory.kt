/*
 * Factory the presentation layer uses to get a ticker manager; each call constructs a new one,
 * which injects its own dependencies on creation.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context

import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManagerFactory

class ExternalAuthProviderTickerManagerFactory : ExtauthProviderTickerManagerFactory {

    override fun getProviderTickerManager(context: Context): ExtauthProviderTickerManager? {
        return ExternalAuthProviderTickerManager(context)
    }
}
