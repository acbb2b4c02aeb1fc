package com.zenvitec.buzzad.benefit.config;

/**
 * Settings of one optional feature, registered under a {@link ConfigurableFeature}.
 */
public interface FeatureConfig {
}
