/*
 * Declares the contract for the feed dependency graph: a factory that takes sixteen
 * caller-supplied objects, four methods that fill the members of objects created elsewhere, and
 * one that builds a FeedHandler. The two String arguments are told apart by qualifier annotations,
 * so the appId and unitId bindings stay distinct.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionView;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;
import com.zenvitec.dagger.base.qualifier.AppId;
import com.zenvitec.dagger.base.qualifier.UnitId;

import retrofit2.Retrofit;

/**
 * The scope annotation lets scoped bindings live exactly as long as one component instance.
 */
@BuzzAdBenefitScope
public interface FeedComponent {
    interface Factory {
        /**
         * Every argument becomes a binding in the graph; the implementation shown rejects null for
         * all of them except optInAndShowCommand.
         */
        FeedComponent create(
                Context context,
                @AppId String appId,
                @UnitId String unitId,
                FeedConfig feedConfig,
                BuzzAdBenefitBaseConfig benefitBaseConfig,
                PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase,
                PrivacyPolicyUiUseCase privacyPolicyUiUseCase,
                Retrofit retrofit,
                UnitManager unitManager,
                OptInAndShowCommand optInAndShowCommand,
                AuthManager authManager,
                IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase,
                BaseRewardUseCase baseRewardUseCase,
                GetExternalProfileUseCase getExternalProfileUseCase,
                SdkFeedGame sdkFeedGame,
                DataStore dataStore
        );
    }

    /**
     * Each inject method sets members on an existing instance and returns nothing; calling one
     * twice runs injection twice.
     */
    void inject(BenefitHubFragmentViewModelFactory viewModelFactory);
    void inject(FeedHandler feedHandler);
    void inject(SettingsFragment settingsFragment);
    void inject(FeedPromotionView feedPromotionView);
    /**
     * Returns a new FeedHandler on each call rather than a cached one.
     */
    FeedHandler feedHandler();
}
