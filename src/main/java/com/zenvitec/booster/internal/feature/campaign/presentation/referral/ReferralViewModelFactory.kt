/*
 * Builds ReferralViewModel for a ViewModelProvider, passing through the use cases and the @UserId
 * value injected into this factory. create rejects classes it cannot produce and otherwise returns
 * a new instance on every call. Keeping one instance across configuration changes is left to the
 * provider's ViewModelStore.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.user.di.UserId

@ReferralScope
internal class ReferralViewModelFactory(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    @UserId private val userId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ReferralViewModel or any supertype such as ViewModel; any other class throws
        // with no message.
        if (!modelClass.isAssignableFrom(ReferralViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        val viewModel = ReferralViewModel(
            fetchBrandColorTheme = fetchBrandColorTheme,
            fetchCampaign = fetchCampaign,
            verifyReferral = verifyReferral,
            authorizeReferral = authorizeReferral,
            userId = userId
        )

        // The cast holds because the check above proved T is ReferralViewModel or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
