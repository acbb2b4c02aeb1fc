/*
 * Keys of the config's feature map, where each feature holds at most one config.
 */
package com.zenvitec.buzzad.benefit.config;

/**
 * Features an app may configure through {@link BuzzAdBenefitBaseConfig.Builder#add}.
 */
public enum ConfigurableFeature {
    EXTAUTH_PROVIDER,
    EXTAUTH
}
