package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget;
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Source of feed list items; load fetches them, save stores a list and reset clears stored state.
 */
public interface FeedItemDataSource {

    /**
     * The arrays narrow the request by placement, category, exclusion, ad network and keyword; the
     * result arrives asynchronously through Single.
     */
    Single<List<FeedListItem>> load(boolean shouldUseHybridBenefitNativeAd,
            String[ ] placementIds,
            String[ ] adUnitCategories,
            String[ ] adUnitExcludedCategories,
            boolean isRewardEnabled,
            RequestTarget requestTarget,
            AdnetworkCampaignType[ ] exclusiveAdnetworks,
            String[ ] adUnitTargetingKeywords);

    void save(List<? extends FeedListItem> items);

    void reset();
}
