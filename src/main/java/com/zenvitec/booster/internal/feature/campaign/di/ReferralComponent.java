/*
 * Injection entry point that fills the dependencies of the referral activity within the referral
 * scope.
 */
package com.zenvitec.booster.internal.feature.campaign.di;

import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;

@ReferralScope
public interface ReferralComponent {
    void inject(ReferralActivity activity);

    interface Builder {
        ReferralComponent build();
    }
}
