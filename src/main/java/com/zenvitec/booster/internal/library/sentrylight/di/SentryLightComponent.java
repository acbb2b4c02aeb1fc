package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;

/**
 * Graph of the error reporter: its HTTP client and API, built from one DSN's config.
 */
@SentryScope
public interface SentryLightComponent {
    void inject(SentryLight sentryLight);

    interface Builder {
        Builder setSentryConfig(SentryConfig sentryConfig);

        SentryLightComponent build();
    }
}
