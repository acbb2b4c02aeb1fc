/*
 * Holds the app's settings, made only through Builder. The builder collects the app id, an
 * optional default feed, further unit configs in the order added, feature configs keyed by
 * ConfigurableFeature, and a families-policy flag. build takes copies of the collections. Lookups
 * by class walk the default feed first, then the added units, and return the first match or null.
 * A feature lookup returns null when no config is stored for the feature or the stored one is of
 * another class.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.config.FeatureConfig;
import com.zenvitec.buzzad.benefit.config.UnitConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * What the app gives the SDK at init: its app id, the default feed, other units' configs and
 * feature configs.
 */
public class BuzzAdBenefitConfig implements BuzzAdBenefitBaseConfig {
    private final String appId;
    private final UnitConfig feedConfig;
    private final List<UnitConfig> unitConfigs;
    private final Map<ConfigurableFeature, FeatureConfig> featureConfigs;
    private final boolean familiesPolicyModeEnabled;

    private BuzzAdBenefitConfig(Builder builder) {
        this.appId = builder.appId;
        this.feedConfig = builder.feedConfig;
        // Copied and then wrapped, so later builder calls cannot change this config's list, and
        // callers of getUnitConfigs cannot change it either.
        this.unitConfigs = Collections.unmodifiableList(new ArrayList<>(builder.unitConfigs));
        // A copy, so builder calls after build do not reach it. The builder's map is itself an
        // EnumMap, so the copy works even when no feature was added.
        this.featureConfigs = new EnumMap<>(builder.featureConfigs);
        this.familiesPolicyModeEnabled = builder.familiesPolicyModeEnabled;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public UnitConfig getFeedConfig() {
        return feedConfig;
    }

    public List<UnitConfig> getUnitConfigs() {
        return unitConfigs;
    }

    /**
     * The config of that class for the unit, or null when the app set none.
     */
    @Override
    public <T extends UnitConfig> T getUnitConfig(String unitId, Class<T> unitConfigClass) {
        // Matches on both class and unit id, with the default feed checked first. For example, if
        // the feed and an added unit both have id "f" and the same class, the feed's config is
        // returned.
        for (UnitConfig config : allUnitConfigs()) {
            if (unitConfigClass.isInstance(config) && config.getUnitId().equals(unitId)) {
                return unitConfigClass.cast(config);
            }
        }
        return null;
    }

    /**
     * The first config of that class, the default feed's first.
     */
    @Override
    public <T extends UnitConfig> T getUnitConfig(Class<T> unitConfigClass) {
        // Unit ids are ignored, so when several configs share the class, only the first in that
        // order can be reached through this lookup.
        for (UnitConfig config : allUnitConfigs()) {
            if (unitConfigClass.isInstance(config)) {
                return unitConfigClass.cast(config);
            }
        }
        return null;
    }

    @Override
    public <T extends FeatureConfig> T getFeatureConfig(ConfigurableFeature feature, Class<T> featureConfigClass) {
        // get gives null for a feature never added, and isInstance(null) is false, so a missing
        // config and one of another class both end as null.
        FeatureConfig config = featureConfigs.get(feature);
        return featureConfigClass.isInstance(config) ? featureConfigClass.cast(config) : null;
    }

    @Override
    public boolean isFamiliesPolicyModeEnabled() {
        return familiesPolicyModeEnabled;
    }

    private List<UnitConfig> allUnitConfigs() {
        // A fresh list on every call, so the stored ones are never altered. A null default feed is
        // left out rather than added.
        List<UnitConfig> all = new ArrayList<>();
        if (feedConfig != null) all.add(feedConfig);
        all.addAll(unitConfigs);
        return all;
    }

    public static class Builder implements BuzzAdBenefitBaseConfig.Builder {
        private final String appId;
        private UnitConfig feedConfig;
        /**
         * Keeps insertion order and duplicates; build takes a copy.
         */
        private final List<UnitConfig> unitConfigs = new ArrayList<>();
        /**
         * One config per feature: adding the same feature again replaces the earlier config.
         */
        private final Map<ConfigurableFeature, FeatureConfig> featureConfigs = new EnumMap<>(ConfigurableFeature.class);
        private boolean familiesPolicyModeEnabled;

        public Builder(String appId) {
            this.appId = appId;
        }

        /**
         * Calling again replaces the earlier feed. Null clears it, and lookups then skip it.
         */
        public Builder setDefaultFeedConfig(UnitConfig feedConfig) {
            this.feedConfig = feedConfig;
            return this;
        }

        public Builder addUnitConfig(UnitConfig unitConfig) {
            unitConfigs.add(unitConfig);
            return this;
        }

        @Override
        public Builder add(ConfigurableFeature feature, FeatureConfig featureConfig) {
            featureConfigs.put(feature, featureConfig);
            return this;
        }

        public Builder setFamiliesPolicyModeEnabled(boolean enabled) {
            this.familiesPolicyModeEnabled = enabled;
            return this;
        }

        /**
         * Every build copies the collections, so one builder can make several configs, and later
         * builder calls do not alter those already built.
         */
        public BuzzAdBenefitConfig build() {
            return new BuzzAdBenefitConfig(this);
        }
    }
}
