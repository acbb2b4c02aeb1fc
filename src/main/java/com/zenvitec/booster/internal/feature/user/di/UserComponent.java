/*
 * Dagger component marked @UserScope and built for one user id. It fills the injected members of
 * the screens and views listed in its inject methods. The nested Builder receives the id,
 * annotated with @UserId, and produces the component. Each inject overload targets one concrete
 * type, so adding a new screen means adding an overload here.
 */
package com.zenvitec.booster.internal.feature.user.di;

import com.zenvitec.booster.external.BannerFragment;
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent;
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;

@UserScope
public interface UserComponent {

    void inject(BannerFragment fragment);

    void inject(InAppMessageActivity activity);

    void inject(BuzzBoosterCampaign buzzBoosterCampaign);

    void inject(CampaignActivity campaignActivity);

    void inject(ReferralCampaignView view);

    void inject(GifticonListFragment fragment);

    void inject(ExternalPointExchangeActivity activity);

    void inject(ListEntryPointFragment fragment);

    void inject(PointFragment fragment);

    void inject(PointRedemptionHistoryFragment fragment);

    /**
     * The field write for this overload is done by MyRewardsFragment_MembersInjector, which sets
     * viewModelFactory.
     */
    void inject(MyRewardsFragment fragment);

    /**
     * Returns a builder for ReferralComponent, which is reached through an instance of this
     * component.
     */
    ReferralComponent.Builder referralComponent();

    interface Builder {
        Builder userId(@UserId String userId);
        UserComponent build();
    }
}
