package com.zenvitec.buzzad.benefit.config;

import com.zenvitec.lib.config.RemoteConfig;

/**
 * Provides a configuration which is built remotely.
 */
public interface BuzzAdBenefitRemoteConfig {

    /**
     * Looks up the remote config by app id, although the method is named for unit config.
     */
    RemoteConfig getUnitConfig(String appId);

}
