package com.zenvitec.buzzad.benefit.core.extauth

import com.zenvitec.buzzad.benefit.config.FeatureConfig
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManagerFactory
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManagerFactory
import com.zenvitec.buzzad.benefit.presentation.login.CheckLoginActionFactory
import com.zenvitec.buzzad.benefit.presentation.login.DefaultCheckLoginActionFactory

/**
 * Configuration for the external auth provider feature.
 * @property extauthProviderManagerFactory Factory for the external auth provider manager; may be null.
 * @property extauthProviderTickerManagerFactory Factory for the ticker manager; may be null.
 * @property feedOpenActionFactory Factory for the login check action used when the feed is opened.
 */
internal class ExtauthProviderConfig (
        val extauthProviderManagerFactory: ExtauthProviderManagerFactory?,
        val extauthProviderTickerManagerFactory: ExtauthProviderTickerManagerFactory?,
        val feedOpenActionFactory: CheckLoginActionFactory) : FeatureConfig {

    /**
     * @property feedOpenActionFactory Set to [DefaultCheckLoginActionFactory] by default.
     */
    internal constructor() : this(
            extauthProviderManagerFactory = null,
            extauthProviderTickerManagerFactory = null,
            feedOpenActionFactory = DefaultCheckLoginActionFactory()
    )
}
