/*
 * Drives a campaign details screen: it loads a campaign together with the app config and the
 * stored page-entered flag, publishes each stage as a ViewState through LiveData, and sends a
 * participation request that swaps in the returned details. Requests are subscribed on the io
 * scheduler, and their results are posted from the main thread. Every subscription goes into one
 * CompositeDisposable that is cleared with the model. campaignId, set by either load, is the id
 * that userEnteredPage later writes.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * CampaignViewModelFactory passes in these dependencies; userId goes into both campaign fetches
 * and the participation request.
 */
internal class CampaignViewModel(
    private val fetchCampaign: FetchCampaign,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val campaignActionService: CampaignActionService,
    private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModel() {
    /**
     * Holds every request subscription so onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Id of the campaign last reported by trackVisitEvent; it is used only to skip repeated
     * reports.
     */
    var visitedCampaignId: String? = null
    /**
     * Written only through postValue; callers read the same LiveData through viewState, typed as
     * read-only.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState
    /**
     * Campaign id used by the page-state update. The id-based loader sets it before fetching,
     * while the type-based loader sets it only after a successful load.
     */
    var campaignId: String = ""

    fun actionCampaign(url: String) {
        // Runs only when the current state already holds a loaded campaign and config. While
        // loading or after an error, the call does nothing.
        viewState.value?.campaignConfigPair?.let { pair ->
            disposables.add(
                campaignActionService.participate(url, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { campaignDetails ->
                            val updatedCampaignPair = pair.copy(
                                first = pair.first.copy(details = campaignDetails),
                            )
                            // The new state keeps the config and replaces only the campaign
                            // details, and wasEnteredPage falls back to its default of true. The
                            // error branch replaces the whole state, so later actionCampaign calls
                            // do nothing until a load succeeds.
                            _viewState.postValue(
                                ViewState(
                                    campaignConfigPair = updatedCampaignPair,
                                )
                            )
                        },
                        { error ->
                            _viewState.postValue(ViewState(error = true))
                        }
                    )
            )
        }
    }

    /**
     * Posts a loading state first, then either a full state or an error state. The three results
     * travel as an untyped list and are cast back by position: 0 is the campaign, 1 the config and
     * 2 the page state.
     */
    fun loadCampaign(campaignType: CampaignType) {
        _viewState.postValue(ViewState(loading = true))
        // All three sources must succeed for the chain to emit; any single failure goes to the error
        // branch. The page state is fetched after the campaign arrives, using that campaign's id.
        disposables.add(
            Single.zip(
                fetchCampaign(userId, campaignType),
                fetchBuzzBoosterConfig().subscribeOn(Schedulers.io()),
                { campaign: Campaign, buzzBoosterConfig: BuzzBoosterConfig ->
                    Pair(campaign, buzzBoosterConfig)
                },
            )
                .flatMap { pair ->
                    fetchCampaignPageState(pair.first.id).subscribeOn(Schedulers.io())
                        .map { campaignPageState -> listOf(pair.first, pair.second, campaignPageState) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        campaignId = (list[0] as Campaign).id
                        // campaignId has just been taken from the loaded campaign, so a later
                        // userEnteredPage writes against it.
                        _viewState.postValue(
                            ViewState(
                                campaignConfigPair = Pair(list[0] as Campaign, list[1] as BuzzBoosterConfig),
                                wasEnteredPage = (list[2] as CampaignPageState).isUserEntered,
                            )
                        )
                    },
                    { error ->
                        BuzzLog.d("CampaignViewModel", "loadCampaign error", error)
                        // A failure is only logged at debug level, and the posted state holds no
                        // campaign.
                        _viewState.postValue(ViewState(error = true))
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposing pending requests stops their callbacks from posting to a cleared model.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Reports a visit once per run of the same campaign id. Only the immediately previous id is
     * remembered, so for ids A, A, B, A the event fires three times.
     */
    fun trackVisitEvent(campaign: Campaign) {
        if (visitedCampaignId == campaign.id) {
            return
        }

        visitedCampaignId = campaign.id

        // The page name sent is the name of the campaign details' type enum.
        UserEventTracker.track(
            userEventType = UserEventType.PAGE_VISIT,
            values = mapOf(
                UserEventValueKey.PAGE_NAME to campaign.details.type.name,
            )
        )
    }

    /**
     * Loads by a known id. Unlike the type-based loader, all three requests are combined in one
     * zip with no dependency between them, and campaignId is set up front, so even a failed load
     * leaves it set.
     */
    fun loadCampaign(campaignId: String) {
        this.campaignId = campaignId
        _viewState.postValue(ViewState(loading = true))
        disposables.add(
            Single.zip(
                fetchCampaign(campaignId, userId),
                fetchBuzzBoosterConfig().subscribeOn(Schedulers.io()),
                fetchCampaignPageState(campaignId).subscribeOn(Schedulers.io()),
                { campaign: Campaign, buzzBoosterConfig: BuzzBoosterConfig, campaignPageState: CampaignPageState ->
                    listOf(campaign, buzzBoosterConfig, campaignPageState)
                },
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        _viewState.postValue(
                            ViewState(
                                campaignConfigPair = Pair(list[0] as Campaign, list[1] as BuzzBoosterConfig),
                                wasEnteredPage = (list[2] as CampaignPageState).isUserEntered,
                            )
                        )
                    },
                    { error ->
                        BuzzLog.d("CampaignViewModel", "loadCampaign error", error)
                        // Same handling as the type-based loader: log, then post an error state
                        // with no campaign.
                        _viewState.postValue(ViewState(error = true))
                    }
                )
        )
    }

    /**
     * Records that the user entered the page for the current campaignId. Whatever the use case
     * returns is not used here.
     */
    fun userEnteredPage() {
        updateCampaignPageState(
            CampaignPageState(
                campaignId = campaignId,
                isUserEntered = true,
            )
        )
    }

    /**
     * One snapshot of the screen. A loading or error state leaves campaignConfigPair null, and
     * wasEnteredPage stays true unless a load supplies the stored flag.
     */
    data class ViewState(
        val campaignConfigPair: Pair<Campaign, BuzzBoosterConfig>? = null,
        val error: Boolean = false,
        val loading: Boolean = false,
        val wasEnteredPage: Boolean = true,
    )
}
