/*
 * Keeps per-campaign page states as one JSON list in SharedPreferences under a single key, encoded
 * and decoded with Gson. Every public method first calls loadPageStates, which decodes the list,
 * drops entries older than 180 days and writes the pruned list back. The method then looks up or
 * edits entries by campaignId and saves the whole list again. All work is synchronous, and each
 * public call does a full read-modify-write of the stored string.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class LocalCampaignDataSource(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) {
    companion object {
        /**
         * 180 days in milliseconds: 1000 * 60 * 60 * 24 * 180 = 15,552,000,000.
         */
        private const val EXPIRE_DURATION_MILLIS = 1000L * 60 * 60 * 24 * 180
        private const val CAMPAIGN_PAGE_STATE_LIST_KEY = "BOOSTER_CAMPAIGN_PAGE_STATE_LIST"
    }

    private fun loadPageStates():MutableList<CampaignPageState>{
        val cachedData = with(SharedPreferenceHelper) { sharedPreferences.get<String>(CAMPAIGN_PAGE_STATE_LIST_KEY) }

        // An empty stored string yields a new empty list, with no pruning and no write back.
        if(cachedData.isEmpty()){
            return mutableListOf<CampaignPageState>()
        }

        val listType = object : TypeToken<List<CampaignPageState>>() {}.type
        // CampaignPageState 객체 리스트로 역직렬화
        val list = gson.fromJson<MutableList<CampaignPageState>>(cachedData, listType)

        return pruneExpiredPageStates(list)
    }

    private fun pruneExpiredPageStates(list : MutableList<CampaignPageState>):MutableList<CampaignPageState>{
        val filteredList = list.filter {
            // Keeps only states updated strictly inside the window, so a state updated exactly 180
            // days ago is dropped.
            it.updatedAt > System.currentTimeMillis() - EXPIRE_DURATION_MILLIS
        }.toMutableList()
        // The pruned list is saved on every load, so even fetchCampaignPageState writes to
        // preferences.
        with(SharedPreferenceHelper) { sharedPreferences.set(CAMPAIGN_PAGE_STATE_LIST_KEY, gson.toJson(filteredList)) }
        return filteredList
    }

    fun fetchCampaignPageState(campaignId: String): CampaignPageState? {

        return loadPageStates().find {
            it.campaignId == campaignId
        }
    }

    /**
     * Replaces the stored list with one state per given campaign, in that order. Existing
     * isUserEntered flags carry over, new campaigns start at false, and states for campaigns
     * absent from the argument are discarded. An empty argument stores an empty list.
     */
    fun updateCampaignPageState(campaigns: List<Campaign>){
        val pageStates = loadPageStates()
        val newPageStates = campaigns.map { nextCampaign ->
            val pageState = pageStates.find { it.campaignId == nextCampaign.id }
            CampaignPageState(
                nextCampaign.id,
                pageState?.isUserEntered ?: false
            )
        }

        savePageStates(newPageStates)
    }

    /**
     * Adds a false state only for a campaign that is not yet stored; an existing state is left
     * untouched.
     */
    fun updateCampaignPageState(campaign: Campaign){
        val pageStates = loadPageStates()
        val pageState = pageStates.find { it.campaignId == campaign.id }

        if(pageState==null){
            pageStates.add(CampaignPageState(campaign.id, false))
            savePageStates(pageStates)
        }
    }

    fun updateCampaignPageState(campaignPageState: CampaignPageState){
        val pageStates = loadPageStates()
        val pageState = pageStates.find { it.campaignId == campaignPageState.campaignId }

        // Removes only the first match, then appends the new state, so an update also moves the
        // entry to the end of the list.
        if(pageState!=null){
            pageStates.remove(pageState)
        }

        pageStates.add(campaignPageState)

        savePageStates(pageStates)
    }

    private fun savePageStates(states: List<CampaignPageState>) {
        with(SharedPreferenceHelper) { sharedPreferences.set(CAMPAIGN_PAGE_STATE_LIST_KEY, gson.toJson(states)) }
    }
}
