/*
 * Declares read access to SDK configuration: the feed unit config, unit configs found by id or by
 * class, feature configs keyed by ConfigurableFeature, the app id and a families-policy flag.
 */
package com.zenvitec.buzzad.benefit.config;

public interface BuzzAdBenefitBaseConfig {

    UnitConfig getFeedConfig();

    < T extends UnitConfig> T getUnitConfig(String unitId, Class<T> unitConfigClass);

    <T extends UnitConfig> T getUnitConfig(Class<T> unitConfigClass);

    <T extends FeatureConfig> T getFeatureConfig(ConfigurableFeature feature, Class<T> featureConfigClass);

    String getAppId();

    /**
     * add returns the builder so feature configs can be chained.
     */
    interface Builder {
        Builder add(ConfigurableFeature feature, FeatureConfig featureConfig);
    }

    boolean isFamiliesPolicyModeEnabled();
}
