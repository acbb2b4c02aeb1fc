/*
 * Serves campaign data by combining a remote source with a local store of per-campaign page state.
 * Fetching a campaign by id passes the fetched campaign to the local store once the remote call
 * succeeds. Fetching by type returns the remote result without touching local storage. Page state
 * is read only from the local store, and a newly built state is emitted when nothing is stored.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource
import io.reactivex.Single

internal class CampaignRepositoryImpl(
    private val remoteDataSource: RemoteCampaignDataSource,
    private val localDataSource: LocalCampaignDataSource
) : CampaignRepository {
    override fun fetchCampaign(userId: String, campaignId: String): Single<Campaign> {
        // doOnSuccess runs the local write only when the remote fetch succeeds, and before
        // subscribers receive the campaign; a remote error leaves the local store unchanged.
        return remoteDataSource.fetchCampaign(userId, campaignId).doOnSuccess { campaign ->
            localDataSource.updateCampaignPageState(campaign)
        }
    }

    override fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign> {
        return remoteDataSource.fetchCampaign(userId, campaignType)
    }

    override fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState> {
        // Single.create defers the local lookup until subscription, so each subscriber reads the
        // store at that moment.
        return Single.create { emitter ->
            localDataSource.fetchCampaignPageState(campaignId)?.let {
                emitter.onSuccess(it)
            } ?: run {
                // No stored state yet: fall back to a default state for this campaign
                emitter.onSuccess(CampaignPageState(campaignId))
            }
        }
    }

    override fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        localDataSource.updateCampaignPageState(campaignPageState)
    }
}
