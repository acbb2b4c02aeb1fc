/*
 * Declares what the SDK's top-level injection graph exposes: its three creation inputs, the shared
 * Retrofit, the base component, and objects fetched from the base component or the SDK core. A
 * Factory is the only way to build one. Injecting BuzzAdBenefit then fills that object's fields.
 * The Native and Interstitial factories hand out child graphs that draw back on this one for their
 * dependencies.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponent;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;

import retrofit2.Retrofit;

/**
 * The SDK's top component: made once at init from the context, app id and config; it holds the
 * base component and hands the feature components what they are built from.
 */
@BuzzAdBenefitScope
public interface BuzzAdBenefitComponent {
    /**
     * None of the three arguments may be null; the implementation checks each one before anything
     * is wired.
     */
    interface Factory {
        BuzzAdBenefitComponent create(Context context, String appId, BuzzAdBenefitConfig config);
    }

    /**
     * Keeps the one component of the process.
     */
    interface BuzzAdProvider {
        BuzzAdBenefitComponent createBuzzAdBenefitComponent(Context context, BuzzAdBenefitConfig config);
    }

    /**
     * Fills the SDK entry object's fields; this call reaches the base component, so it builds that
     * component if it does not exist yet.
     */
    void inject(BuzzAdBenefit buzzAdBenefit);

    Context getContext();

    String getAppId();

    BuzzAdBenefitConfig getBuzzAdBenefitConfig();

    Retrofit getRetrofit();

    /**
     * One per component: repeated calls return the same instance.
     */
    BuzzAdBenefitBaseComponent getBuzzAdBenefitBaseComponent();

    DataStore getDataStore();

    AuthManager getAuthManager();

    UnitManager getUnitManager();

    IsRestrictedByFamiliesPolicyUseCase getIsRestrictedByFamiliesPolicyUseCase();

    BaseRewardUseCase getBaseRewardUseCase();

    GetExternalProfileUseCase getGetExternalProfileUseCase();

    PrivacyPolicyGrantUseCase getPrivacyPolicyGrantUseCase();

    PrivacyPolicyUiUseCase getPrivacyPolicyUiUseCase();

    OptInAndShowCommand getOptInAndShowPopCommand();

    SdkFeedGame getBuzzRoulette();

    /**
     * Each create returns a new child graph that shares this component's Retrofit and base
     * component.
     */
    NativeComponent.Factory getNativeComponentFactory();

    InterstitialComponent.Factory getInterstitialComponentFactory();
}
