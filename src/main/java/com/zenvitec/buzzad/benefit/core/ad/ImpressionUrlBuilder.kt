/*
 * Only the nested Builder can be used, because the outer class has a private constructor, and it
 * adds the session id only when the provider supplies one.
 */
package com.zenvitec.buzzad.benefit.core.ad

import android.net.Uri
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider

/**
 * Adds to an ad's impression URL the BI session of the feed visit it was seen in, when there is
 * one.
 */
class ImpressionUrlBuilder private constructor() {
    class Builder(private val impressionUrl: String) {
        private var biSessionProvider: BiSessionProvider? = null

        fun biSessionProvider(provider: BiSessionProvider?) = apply { biSessionProvider = provider }

        fun build(): String {
            // With no provider, or a provider that returns null, the URL string comes back exactly
            // as given and is not re-encoded by Uri.
            val sessionId = biSessionProvider?.getBiSessionId() ?: return impressionUrl
            return Uri.parse(impressionUrl).buildUpon()
                .appendQueryParameter("bi_session_id", sessionId)
                .build().toString()
        }
    }
}
