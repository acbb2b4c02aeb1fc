package com.zenvitec.buzzad.benefit.pop;

import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

/**
 * Stand-in for the Pop module's unit settings (the module is not served): a Pop unit and the feed it opens.
 */
public final class PopConfig implements UnitConfig {
    private final String unitId;
    private final FeedConfig feedConfig;

    public PopConfig(String unitId, FeedConfig feedConfig) {
        this.unitId = unitId;
        this.feedConfig = feedConfig;
    }

    /** A Pop on the feed's own unit, opening that feed. */
    public static PopConfig defaultPopConfig(FeedConfig feedConfig) {
        return new PopConfig(feedConfig.getUnitId(), feedConfig);
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public FeedConfig getFeedConfig() {
        return feedConfig;
    }
}
