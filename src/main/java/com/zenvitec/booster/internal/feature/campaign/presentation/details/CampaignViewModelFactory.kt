/*
 * Builds CampaignViewModel instances for the ViewModel framework, handing over the use cases,
 * action service and user id it was constructed with. A request for any class other than
 * CampaignViewModel or one of its supertypes throws IllegalArgumentException.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class CampaignViewModelFactory(
    private val fetchCampaign: FetchCampaign,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val campaignActionService: CampaignActionService,
    @UserId private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom accepts CampaignViewModel and any type it extends, such as ViewModel
     * itself. The built instance is then cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return with(modelClass) {
            when {
                // Each call builds a new CampaignViewModel; ViewModelProvider decides whether an
                // existing one is reused instead.
                isAssignableFrom(CampaignViewModel::class.java) -> CampaignViewModel(
                    fetchCampaign = fetchCampaign,
                    fetchBuzzBoosterConfig = fetchBuzzBoosterConfig,
                    campaignActionService = campaignActionService,
                    userId = userId,
                    updateCampaignPageState = updateCampaignPageState,
                    fetchCampaignPageState = fetchCampaignPageState,
                )

                else -> throw IllegalArgumentException()
            } as T
        }
    }
}
