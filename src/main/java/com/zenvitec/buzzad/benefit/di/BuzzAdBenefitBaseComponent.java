/*
 * Dagger component for the benefit base scope. Its Factory builds the graph from a Context, app
 * id, config, Retrofit and navigator given at creation. The inject methods fill injected members
 * of objects that already exist, and the remaining methods hand out objects from the graph. The
 * component must be created through Factory before any inject or getter is used.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BaseRewardManager;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.presentation.BIFamiliesPolicyNetworkBlocker;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.qualifier.AppId;

import retrofit2.Retrofit;

@BuzzAdBenefitScope
public interface BuzzAdBenefitBaseComponent {

    /**
     * create takes the runtime values the graph is built on. The String carries the AppId
     * qualifier, which keeps it apart from other String bindings.
     */
    interface Factory {
        BuzzAdBenefitBaseComponent create(
            Context context,
            @AppId String appId,
            BuzzAdBenefitBaseConfig config,
            Retrofit retrofit,
            BuzzAdNavigator feedLink
        );
    }

    void inject(BuzzAdBenefitBase buzzAdBenefit);
    void inject(AdsLoader adsLoader);

    void inject(CampaignEventDispatcher campaignEventDispatcher);

    void inject(ArticlesLoader articlesLoader);

    /**
     * This and baseRewardUseCase return the same type, so both resolve to the one
     * BaseRewardUseCase binding.
     */
    BaseRewardUseCase fetchBaseRewardUseCase();
    BaseRewardUseCase baseRewardUseCase();
    BaseRewardManager baseRewardManager();

    GetExternalProfileUseCase getExternalProfileUseCase();

    UnitManager unitManager();

    BuzzAdNavigator feedLink();

    BIFamiliesPolicyNetworkBlocker getBIFamiliesPolicyNetworkBlocker();

    PrivacyPolicyManager privacyPolicyManager();
}
