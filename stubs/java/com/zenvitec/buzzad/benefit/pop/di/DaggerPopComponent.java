package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;

import retrofit2.Retrofit;

/**
 * Stand-in for the Pop module's generated component (the module is not served): keeps the unit, config, feed
 * handler and roulette the SDK builds it from.
 */
public final class DaggerPopComponent implements PopComponent {
    final String unitId;
    final PopConfig popConfig;
    final FeedHandler feedHandler;
    final SdkFeedGame buzzRoulette;

    private DaggerPopComponent(String unitId, PopConfig popConfig, FeedHandler feedHandler, SdkFeedGame buzzRoulette) {
        this.unitId = unitId;
        this.popConfig = popConfig;
        this.feedHandler = feedHandler;
        this.buzzRoulette = buzzRoulette;
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {
        public PopComponent create(Context context, String unitId, String appId, AuthManager authManager,
                IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase, PopConfig popConfig,
                BuzzAdBenefitConfig buzzAdBenefitConfig, PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase,
                PrivacyPolicyUiUseCase privacyPolicyUiUseCase, FeedConfig feedConfig, FeedHandler feedHandler,
                Retrofit retrofit, SdkFeedGame buzzRoulette) {
            return new DaggerPopComponent(unitId, popConfig, feedHandler, buzzRoulette);
        }
    }
}
