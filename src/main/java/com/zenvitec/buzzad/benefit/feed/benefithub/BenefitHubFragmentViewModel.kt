/*
 * Drives the benefit hub screen as a chain of BenefitHubState values that the fragment observes
 * and answers by calling the matching check or process method. The main chain runs initialize,
 * then checkPrivacyPolicy, then processPrivacyPolicyGrantedState, which loads the first list, then
 * processInitialListLoadedState, checkAdIdChanged and checkBaseReward. Each step posts the next
 * state through updateState. Item lists and totals come from FeedRemoteConfig: the nested fetcher
 * classes turn the selected filter into request data for the feed item loader, reading its cache
 * first and fetching only when needed. Rx work runs on the io scheduler and delivers on the main
 * thread, with every disposable kept in one CompositeDisposable that onCleared disposes.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.BenefitHubBiEventTracker
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.BenefitHubDailyRewardEntryPoint
import com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward.BenefitHubDailyRewardViewModelHelper
import com.zenvitec.buzzad.benefit.feed.benefithub.filter.BenefitHubFilterItem
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.BenefitHubProfileBannerUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each load, click and config result ends in updateState, so stateLiveData is the single place
 * where the screen's progress is recorded; the LiveData fields beside it carry side data such as
 * banners, toasts and the filter list.
 */
internal class BenefitHubFragmentViewModel(
    application: Application,
    private val feedConfig: FeedConfig,
    private val entryPoint: EntryPoint,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val profileBannerUseCase: BenefitHubProfileBannerUseCase,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val dailyRewardService: DailyRewardService,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val privacyPolicyManager: PrivacyPolicyManager,
    private val authManager: AuthManager,
    private val feedItemLoaderManager: FeedItemLoaderManager,
    private val optInPopUseCase: OptInPopUseCase,
    private val sdkFeedGame: SdkFeedGame?,
    private val getExternalProfileUseCase: GetExternalProfileUseCase?,
    private val feedBannerConfigRepository: FeedBannerConfigRepository,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
    private val adIdChangeTrackService: AdIdChangeTrackService
) : AndroidViewModel(application) {
    /**
     * Set by onRefreshButtonClicked and cleared only when setShowLoadingView(false) runs, so
     * getRefreshButtonClicked reports true only while the loading view started by a refresh is
     * still up.
     */
    private var refreshButtonClicked = false
    /**
     * Counts refresh clicks since the last reset. resetRetryCount clears it in init, on a filter
     * change and after an initial list loads.
     */
    private var retryCount = 0
    /**
     * Only written and read through setPrivacyPolicyBottomSheetShown and
     * isPrivacyPolicyBottomSheetShown; nothing here changes it on its own.
     */
    private var privacyPolicyBottomSheetShown = false
    private var itemListLoadFailed = false // set when the last item list fetch failed
    /**
     * Cached from loadConfigs so processPrivacyPolicyGrantedState can re-emit the event zone
     * without reloading configs.
     */
    private var dailyRewardEnabled: Boolean = false
    private var rouletteEnabled: Boolean = false
    /**
     * Stays false until loadConfigs succeeds, so loadMoreItemsIfEnabled does nothing before remote
     * configs arrive.
     */
    private var autoLoadingEnabled = false

    /**
     * Built from the unit id and entry point given at construction. The fragment reaches it
     * through getBiEventTracker.
     */
    private val biEventTracker = BenefitHubBiEventTracker(feedConfig.unitId, entryPoint)
    /**
     * Holds almost every Rx subscription made here and is handed to the daily reward helper as
     * well, so one dispose in onCleared cancels them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts with no value. initialize relies on that null to tell a first start from a re-created
     * fragment.
     */
    private val stateLiveData = MutableLiveData<BenefitHubState>()

    private val showInquiryPageEvent = SingleLiveEvent(false)
    private val showProfileBannerState = MutableLiveData<Boolean>()
    private val dailyRewardStateData = MutableLiveData<DailyReward>()
    private val toastMessageEvent = MutableLiveData<String>()
    private val openPrivacyPolicyPageEvent = SingleLiveEvent(false)
    /**
     * Starts EXPANDED. It must stay declared above buzzBannerViewModel, because Kotlin runs
     * property initializers top to bottom and that view model receives this LiveData at
     * construction.
     */
    private val appBarCollapseStateData = MutableLiveData<AppBarCollapseState>(AppBarCollapseState.EXPANDED)
    private val collapseAppBarEvent = SingleLiveEvent(false)
    /**
     * Shows INITIAL_TOTAL_REWARD until loadTotalReward succeeds. loadTotalReward falls back to the
     * same value on non-age-policy errors.
     */
    private val totalRewardData = MutableLiveData(INITIAL_TOTAL_REWARD)
    private val showScrollToTopButtonData = MutableLiveData(false)
    private val hideBaseRewardDialogEvent = MutableLiveData(false)
    /**
     * Null until the booster banner reports loading, error or success. The loading and error
     * callbacks both hide it.
     */
    private val boosterBannerVisibleData = MutableLiveData<Boolean?>()

    /**
     * Receives getAppBarCollapseState(), so the banner view model observes the same collapse state
     * that setNewAppBarCollapseState writes. onCleared clears it together with this view model.
     */
    val buzzBannerViewModel: BenefitHubBuzzBannerViewModel = BenefitHubBuzzBannerViewModel(
        feedRemoteConfigService,
        getAppBarCollapseState(),
        feedBannerConfigRepository,
        entryPoint
    )
    private val feedDynamicBannerPlacementIdData = MutableLiveData<String>()

    // Filter item related APIs
    private val filterItemListData = MutableLiveData(listOf(BenefitHubFilterItem("", ALL_FILTER_INDEX, true)))

    private val showLoadingViewData = MutableLiveData<Boolean>()

    /**
     * Gets this view model, the shared CompositeDisposable and callbacks that write state, toast
     * and daily reward LiveData. Its subscriptions end with ours, and its results reach the
     * fragment through our LiveData. disposables, toastMessageEvent and dailyRewardStateData are
     * declared above it, so they already exist when it is built.
     */
    val dailyRewardViewModelHelper: BenefitHubDailyRewardViewModelHelper = BenefitHubDailyRewardViewModelHelper(
        viewModel = this,
        compositeDisposable = disposables,
        dailyRewardService = dailyRewardService,
        feedRemoteConfigService = feedRemoteConfigService,
        setStateCallback = { this.updateState(it) },
        setToastMessageCallback = { this.toastMessageEvent.value = it },
        setDailyRewardStateCallback = { this.dailyRewardStateData.value = it },
    )

    /**
     * At this point dailyRewardEnabled and rouletteEnabled are still false, so the first emitted
     * EventZoneState is (false, false) until loadConfigs sends the real flags.
     */
    private val updateEventZoneData = SingleLiveEvent(EventZoneState(dailyRewardEnabled, rouletteEnabled))
    /**
     * Only the "bb_benefit_banner_item_click" event is forwarded to BI. The click target is read
     * with a safe cast, so a missing or non-String "target" value is sent as null.
     */
    private val buzzBoosterUserEventListener = object : UserEventListener {
        override fun onUserEvent(userEvent: UserEvent) {
            if (userEvent.name == "bb_benefit_banner_item_click") {
                biEventTracker.sendEvent_BuzzboosterBanner_BuzzboosterBannerClick(userEvent.values?.get("target") as? String)
            }
        }
    }

    /**
     * Runs after every property initializer above, because they are all declared before this
     * block. So the listener object and disposables exist when it registers and subscribes.
     */
    init {
        resetRetryCount()
        initBuzzRoulette()
        loadDynamicBannerPlacement()
        biEventTracker.sendEvent_Feed_FeedView()

        // Registers only when BuzzBooster is enabled. onCleared removes the same listener instance
        // under the same check.
        getBuzzBooster()?.addUserEventListener(buzzBoosterUserEventListener)
    }

    /**
     * Reads the state already applied. A CampaignError posted by updateState becomes visible here
     * only after its launch on mainDispatcher has run.
     */
    fun isAgePolicyError(): Boolean {
        val state = stateLiveData.value
        return if (state is BenefitHubState.CampaignError) {
            state.adError.adErrorType == AdError.AdErrorType.GOOGLE_AGE_POLICY
        } else {
            false
        }
    }

    /**
     * Used by the attendance button. fetchItemList refreshes and then reads the cache for the
     * first filter. An empty cache makes CacheItemLoader fail with EMPTY_RESPONSE, which
     * onErrorResumeNext turns into true, so any failure along the way counts as no fill.
     */
    private fun fetchItemListAndCheckNoFill(): Single<Boolean> {
        return fetchItemList(ALL_FILTER_INDEX, false)
            .flatMap { Single.just(it.isEmpty()) }
            .onErrorResumeNext { Single.just(true) }
    }

    /***
     * Checks whether the families policy restricts the user and updates the state.
     */
    fun checkFamiliesPolicy() {
        if (isRestrictedByFamiliesPolicyUseCase.invoke()) {
            updateState(BenefitHubState.RestrictedByFamiliesPolicyError)
        } else {
            updateState(BenefitHubState.UnrestrictedByFamiliesPolicy)
        }
    }

    /***
     * Checks whether the user profile is set and updates the state accordingly.
     */
    fun checkUserProfileIsSet() {
        // Only a null userId counts as unset here. An empty string passes, while checkBaseReward
        // and requestBaseReward also reject empty ids.
        if (getUserProfile().userId == null) {
            updateState(BenefitHubState.ProfileNotSetError)
        } else {
            updateState(BenefitHubState.ProfileIsSet)
        }
    }

    /***
     * Check if the user has granted the privacy policy
     */
    fun checkPrivacyPolicy() {
        // The policy check itself runs inside the coroutine on mainDispatcher, not on the calling
        // thread.
        viewModelScope.launch(mainDispatcher) {
            if (isPrivacyPolicyAllowed()) {
                updateState(BenefitHubState.PrivacyPolicyGranted)
            } else {
                updateState(BenefitHubState.PrivacyPolicyNotGrantedError(privacyPolicyManager))
            }
        }
    }

    fun initialize() {
        // A non-null state means the view model survived a fragment re-creation, so the flow is
        // not restarted from Created.
        if (getState().value != null) {
            return
        }
        updateState(BenefitHubState.Created(null))
    }

    /**
     * Loads remote configs such as daily reward, roulette, feed and opt-in pop settings.
     */
    fun loadConfigs() {
        // Any one of the four remote config Singles failing fails the whole zip and lands in the
        // UnknownError branch, so none of the flags below are applied in that case.
        disposables += Single
            .zip(
                feedRemoteConfigService.isDailyRewardEnabled,
                feedRemoteConfigService.isFeedRouletteEnabled,
                feedRemoteConfigService.feedRemoteConfig,
                feedRemoteConfigService.isOptInPopEnabled
            ) { isDailyRewardEnabled, isFeedRouletteEnabled, feedRemoteConfig, isOptInPopEnabled ->
                listOf(isDailyRewardEnabled, isFeedRouletteEnabled, feedRemoteConfig, isOptInPopEnabled)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { configs ->
                    val isDailyRewardEnabled = configs[0] as Boolean
                    // The casts read the list by position, so they must follow the order in which
                    // the zip function builds the list: daily reward, roulette, feed config,
                    // opt-in pop.
                    val isFeedRouletteEnabled = configs[1] as Boolean
                    val feedRemoteConfig = configs[2] as FeedRemoteConfig
                    val isOptInPopEnabled = configs[3] as Boolean
                    BuzzLog.d(
                        TAG,
                        "loadConfigs.\n" +
                                "\tisDailyRewardEnabled: $isDailyRewardEnabled\n" +
                                "\tisFeedRouletteEnabled: $isFeedRouletteEnabled\n" +
                                "\tisAutoLoadingEnabled: ${feedRemoteConfig.autoLoadingEnabled}\n" +
                                "\tfeedRemoteConfig: $feedRemoteConfig\n" +
                                "\tisOptInPopEnabled: $isOptInPopEnabled\n"
                    )
                    autoLoadingEnabled = feedRemoteConfig.autoLoadingEnabled
                    dailyRewardEnabled = isDailyRewardEnabled
                    rouletteEnabled = isFeedRouletteEnabled
                    // The fields are set before this event, so a later
                    // processPrivacyPolicyGrantedState re-emits the same flags.
                    updateEventZoneData.value = EventZoneState(isDailyRewardEnabled, isFeedRouletteEnabled)
                    sdkFeedGame?.setZenvitecEnabled(rouletteEnabled)
                    // The old filter list is still in filterItemListData while this mapping runs,
                    // so the selected index carries over by position. On the first load the
                    // placeholder makes index 0 selected. If the old selected index is past the
                    // end of the new names, no item is marked and getSelectedFilterIndex returns
                    // -1.
                    filterItemListData.value = feedRemoteConfig.getFilterNames(0).mapIndexed { index, name ->
                        BenefitHubFilterItem(name, index, index == getSelectedFilterIndex())
                    }
                    optInPopUseCase.setOptInPopEnabled(isOptInPopEnabled)
                    // ConfigsLoaded is posted last, after the filter list and flags are in place.
                    updateState(BenefitHubState.ConfigsLoaded(feedRemoteConfig))
                },
                { error ->
                    updateState(BenefitHubState.UnknownError("BenefitHubFragmentViewModel loadConfigs error: $error"))
                }
            )
    }

    fun onDailyRewardInterstitialCloseButtonClicked() {
        // A ShowDailyRewardInterstitial carries the state to go back to. In any other state, the
        // current state is wrapped in Idle instead.
        val returnState = when (val state = stateLiveData.value) {
            is BenefitHubState.ShowDailyRewardInterstitial -> state.returnState
            else -> {
                BuzzLog.e(TAG, "onDailyRewardInterstitialCloseButtonClicked: state is not ShowDailyRewardInterstitial")
                BenefitHubState.Idle(stateLiveData.value)
            }
        }
        updateState(returnState)
    }

    fun onDailyRewardAttendanceButtonClicked(dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint) {
        // The detail page opens only when a fresh fetch leaves the first filter's cache non-empty.
        // Otherwise the helper shows the EMPTY_RESPONSE toast.
        disposables += fetchItemListAndCheckNoFill()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isNoFill ->
                    if (isNoFill) {
                        dailyRewardViewModelHelper.showDailyRewardErrorToast(AdError.AdErrorType.EMPTY_RESPONSE)
                    } else {
                        dailyRewardViewModelHelper.showDailyRewardDetailPage(dailyRewardEntryPoint)
                    }
                },
                { error ->
                    BuzzLog.e(TAG, "isNoFill returns error: $error")
                    dailyRewardViewModelHelper.showDailyRewardErrorToast(AdError.AdErrorType.EMPTY_RESPONSE)
                }
            )
    }

    fun onScrollInducerButtonClicked() {
        biEventTracker.sendEvent_Feed_ScrollDownForMoreClick()
        // Also emitted by onFilterClicked, so both actions collapse the app bar.
        collapseAppBarEvent.value = true
    }

    fun onDailyRewardCheckInCloseButtonClicked(isChecked: Boolean) {
        biEventTracker.sendEvent_DailyReward_DailyRewardBottomsheetClose(
            dailyRewardEntryPoint = BenefitHubDailyRewardEntryPoint.CheckInPopUp
        )
        // The close event is sent to BI before the helper handles the checkbox value.
        dailyRewardViewModelHelper.onDailyRewardCheckInClosed(isChecked)
    }

    fun onBaseRewardDialogCloseButtonClicked() {
        // Closing the base reward dialog moves the chain on to the daily reward step, the same
        // step reached when no base reward is granted.
        updateState(BenefitHubState.CheckDailyReward)
    }

    fun onFragmentResume() {
        // When the state is a privacy policy error and ads can now be allocated, the chain
        // restarts from Created and the banner and pop checks below are skipped for this resume.
        if (isPrivacyPolicyRecoverable()) {
            updateState(BenefitHubState.Created(stateLiveData.value))
            return
        }
        if (biEventTracker.isSessionExpired()) {
            // An expired BI session reloads the selected filter cache-first and keeps the scroll
            // position.
            loadFilterList(false, false, getSelectedFilterIndex(), BenefitHubFragment.ScrollTo.STAY)
        }

        // Errors are ignored, so a failed config read leaves showProfileBannerState at its
        // previous value.
        disposables += feedRemoteConfigService.buzzBenefitUserProfileBannerEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enabled ->
                    if (enabled) {
                        showProfileBannerState.value = profileBannerUseCase.canShowProfileBanner(getUserProfile())
                    } else {
                        showProfileBannerState.value = false
                    }
                },
                {}
            )

        disposables += feedRemoteConfigService.buzzBenefitPopActivationModalEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enabled ->
                    if (!enabled) {
                        BuzzLog.d(TAG, "BuzzBenefitPopActivationModalEnabled remote config is false")
                        return@subscribe
                    }
                    // When the use case says to show the dialog, it is told not to show it again
                    // before the hub restarts, and then the modal state is posted.
                    if (optInPopUseCase.shouldShowOptInAndShowPopDialog()) {
                        BuzzLog.d(TAG, "showOptInPopAndShowPopDialogIfNeeded: shouldShowOptInAndShowPopButton is true")
                        optInPopUseCase.setDoNotShowDialogUntilRestartBenefitHub()
                        updateState(BenefitHubState.ShowPopActivationModalDialog(optInPopUseCase))
                    } else {
                        BuzzLog.d(TAG, "showOptInPopAndShowPopDialogIfNeeded: shouldShowOptInAndShowPopButton is false")
                    }
                },
                {}
            )
    }

    fun onFragmentStateChanged() {
        // LiveData hands its last value to a new observer, so clearing the toast keeps a
        // re-attached fragment from showing the old message again.
        toastMessageEvent.value = null
        updateState(BenefitHubState.Created(stateLiveData.value))
    }

    fun onRefreshButtonClicked() {
        refreshButtonClicked = true
        // The count rises before the checks. With MAX_RETRY_COUNT 3, clicks one to three retry and
        // the fourth click sees 4 > 3 and gives up.
        retryCount = retryCount.inc()
        when (val state = stateLiveData.value) {
            is BenefitHubState.NetworkError -> {
                // After too many network failures, the hub finishes whatever filter is selected.
                if (retryCount > MAX_RETRY_COUNT) {
                    updateState(BenefitHubState.Finish)
                } else {
                    // The reload is initial only on filter 0, so a successful retry there goes
                    // through processInitialListLoadedState again. isFromEmpty true forces a
                    // network fetch instead of the cache.
                    loadFilterList(getSelectedFilterIndex() == 0, true, getSelectedFilterIndex(), BenefitHubFragment.ScrollTo.TOP)
                }
            }
            is BenefitHubState.CampaignError -> {
                if (retryCount > MAX_RETRY_COUNT) {
                    // After too many campaign errors on filter 0 the hub finishes. On any other
                    // filter it switches back to the default tab, and onFilterClicked resets the
                    // retry count.
                    if (getSelectedFilterIndex() == 0) {
                        updateState(BenefitHubState.Finish)
                    } else {
                        onFilterClicked(DEFAULT_TAB_INDEX)
                    }
                } else {
                    loadFilterList(getSelectedFilterIndex() == 0, true, getSelectedFilterIndex(), BenefitHubFragment.ScrollTo.TOP)
                }
            }
            else -> {
                // Refresh from any other state, including ServerError and UnknownError, finishes
                // at once.
                updateState(BenefitHubState.Finish)
            }
        }
    }

    fun onOpenPrivacyPolicyButtonClicked() {
        openPrivacyPolicyPageEvent.value = true
    }

    /***
     * Releases the booster listener and subscriptions and ends the BI session.
     */
    override fun onCleared() {
        // The order matters: listeners and child subscriptions are released before the session end
        // event is sent and before the base class clears viewModelScope.
        getBuzzBooster()?.removeUserEventListener(buzzBoosterUserEventListener)
        buzzBannerViewModel.onCleared()
        disposables.dispose()
        biEventTracker.sendEvent_Feed_SessionEnd()
        super.onCleared()
    }

    fun onFilterClicked(filterIndex: Int) {
        collapseAppBarEvent.value = true
        // Re-selecting the current filter still collapses the app bar but does not reload.
        if (filterIndex == getSelectedFilterIndex()) {
            return
        }
        resetRetryCount()
        // Clearing the failure flag lets auto-loading run again on the new filter.
        itemListLoadFailed = false
        // Only the selection flag changes. Names and indices are kept, and the selected item is
        // matched by list position.
        val newFilterList = filterItemListData.value?.mapIndexed { index, it ->
            BenefitHubFilterItem(it.name, it.index, index == filterIndex)
        }
        filterItemListData.value = newFilterList
        // A filter change reads the cache first and fetches only when that filter's cache is
        // empty.
        loadFilterList(false, false, filterIndex, BenefitHubFragment.ScrollTo.TOP)

        // Sends bi event for changing filter
        val name = filterItemListData.value!![filterIndex].name
        biEventTracker.sendEvent_Feed_AdFilterClick(name, filterIndex)
    }

    /**
     * Shares checkBaseReward's guards. A missing userId or adId skips the grant and moves on to
     * CheckDailyReward.
     */
    private fun requestBaseReward(it: BaseReward) {
        val userId = getUserProfile().userId
        if (userId.isNullOrEmpty()) {
            BuzzLog.d(TAG, "requestBaseReward error: userId is null or empty. userId: ${getUserProfile().userId}")
            updateState(BenefitHubState.CheckDailyReward)
            return
        }
        val adId = getUserProfile().adId
        if (adId.isNullOrEmpty()) {
            BuzzLog.d(TAG, "requestBaseReward error: adId is empty. adId: ${getUserProfile().adId}")
            updateState(BenefitHubState.CheckDailyReward)
            return
        }
        // Claims the reward that checkBaseReward found. Success shows the popup, and any error
        // moves on to CheckDailyReward.
        disposables += baseRewardUseCase.requestBaseReward(
            userId,
            adId,
            getUserProfile().userDeviceId,
            feedConfig.unitId,
            it
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Inside this lambda, it is the value emitted by requestBaseReward, which
                    // shadows the method parameter. The popup therefore shows the amount that call
                    // returned; for example, 50 becomes "50P".
                    updateState(BenefitHubState.ShowBaseRewardPopup("${it.amount}P"))
                },
                { throwable ->
                    BuzzLog.d(TAG, "requestBaseReward error: $throwable")
                    updateState(BenefitHubState.CheckDailyReward)
                }
            )
    }

    /**
     * Called on CheckBaseReward. Every path ends in CheckDailyReward, except a positive reward,
     * which goes on to requestBaseReward.
     */
    fun checkBaseReward() {
        val userId = getUserProfile().userId
        if (userId.isNullOrEmpty()) {
            BuzzLog.d(TAG, "checkBaseReward error: userId is null or empty. userId: ${getUserProfile().userId}")
            updateState(BenefitHubState.CheckDailyReward)
            return
        }
        val adId = getUserProfile().adId
        if (adId.isNullOrEmpty()) {
            BuzzLog.d(TAG, "checkBaseReward error: adId is empty. adId: ${getUserProfile().adId}")
            updateState(BenefitHubState.CheckDailyReward)
            return
        }
        disposables += baseRewardUseCase.fetchFeedBaseReward(
            userId,
            adId,
            getUserProfile().userDeviceId,
            feedConfig.unitId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reward ->
                    if (reward.amount > 0) {
                        // When the amount is 0 or less, the flow moves straight on to
                        // CheckDailyReward.
                        requestBaseReward(reward)
                    } else {
                        updateState(BenefitHubState.CheckDailyReward)
                    }
                },
                { error ->
                    BuzzLog.d(TAG, "checkBaseReward error: ", error)
                    updateState(BenefitHubState.CheckDailyReward)
                }
            )
    }

    /**
     * Null means none of the three booster callbacks has run yet.
     */
    fun getBoosterBannerVisible(): LiveData<Boolean?> = boosterBannerVisibleData

    fun boosterBannerOnError() {
        boosterBannerVisibleData.value = false
    }

    fun boosterBannerOnLoading() {
        boosterBannerVisibleData.value = false
    }

    fun boosterBannerOnSuccess() {
        boosterBannerVisibleData.value = true
    }

    fun onProfileBannerClicked() {
        updateState(BenefitHubState.ShowProfileBottomSheet)
    }

    fun onProfileBannerCloseButtonClicked() {
        // Stores the close time through the use case, which canShowProfileBanner later receives
        // the profile to decide on; the banner is hidden at once.
        profileBannerUseCase.setProfileBannerClosedTimestamp(System.currentTimeMillis())
        showProfileBannerState.value = false
    }

    fun onInquiryButtonClicked() {
        showInquiryPageEvent.value = true
    }

    fun onProfileBottomSheetCloseButtonClicked() {
        updateState(BenefitHubState.Idle(stateLiveData.value))
    }

    fun onProfileBottomSheetSubmitButtonClicked(birthYear: Int, gender: UserProfile.Gender) {
        // The new profile is built from the current core profile, so only birth year and gender
        // change.
        val core = BuzzAdBenefitBase.getInstance().core
        val currentProfile = core.userProfile
        val newProfile = UserProfile.Builder(currentProfile)
            .birthYear(birthYear)
            .gender(gender)
            .build()
        core.setUserProfile(newProfile)
        // Resetting the loader makes the next load fetch with the new profile instead of reading
        // the old cache, and the Created state restarts the chain.
        feedItemLoaderManager.getFeedListItemLoader(feedConfig).reset()

        showProfileBannerState.value = false
        updateState(BenefitHubState.Created(stateLiveData.value))
    }

    fun onAgePolicyError() {
        // Shows a total of 0, the same value loadTotalReward sets on an age policy error.
        totalRewardData.value = 0
        showProfileBannerState.value = false
    }

    fun getLauncher(): Launcher {
        return feedConfig.launcher
    }

    /**
     * Records that the user interacted with an ad.
     */
    fun setUserInteractedWithAd() {
        // Both the profile banner and the opt-in pop use cases record the interaction.
        profileBannerUseCase.setUserInteractedWithAd()
        optInPopUseCase.setUserInteractedWithAd()
    }

    /***
     * Starts timer associated with the current state to hide base reward dialog after {@code BASE_REWARD_CLOSE_TIME}
     * has passed.
     */
    fun startBaseRewardCloseTimer() {
        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared
        // before BASE_REWARD_CLOSE_TIME ends.
        viewModelScope.launch(mainDispatcher) {
            delay(BASE_REWARD_CLOSE_TIME)
            // The hide event fires only if the popup state is still current after the delay, so a
            // popup already closed is not hidden a second time.
            if (stateLiveData.value is BenefitHubState.ShowBaseRewardPopup) {
                hideBaseRewardDialogEvent.value = true
            }
        }
    }

    fun setShowLoadingView(showLoadingView: Boolean) {
        showLoadingViewData.value = showLoadingView
        if (!showLoadingView) {
            refreshButtonClicked = false
        }
    }

    /***
     * Called when the user swipes down on the item list and the item list is scrolled up.
     */
    fun onSwipeDownAndScrollUp() {
        // The scroll-to-top button is shown only when the app bar is collapsed at the moment of
        // the upward scroll.
        showScrollToTopButtonData.value = getAppBarCollapseState().value == AppBarCollapseState.COLLAPSED
    }

    /***
     * Called when the user swipes up on the item list and the item list **scrolls down**.
     */
    fun onSwipeUpAndScrollDown() {
        showScrollToTopButtonData.value = false
    }

    /**
     * Every state change goes through a launch on mainDispatcher, so the value is set on that
     * dispatcher even when the caller runs on an Rx io thread, as ScrollListLoader does. A read of
     * stateLiveData right after this call may still see the old state if the launch has not run
     * yet.
     */
    private fun updateState(state: BenefitHubState) {
        viewModelScope.launch(mainDispatcher) {
            stateLiveData.value = state
        }
    }

    /**
     * isInitial picks the Initial* loading and loaded states that drive the startup chain.
     * isFromEmpty forces a network fetch. Otherwise the cache is used, with a fetch only when the
     * cache is empty.
     */
    private fun loadFilterList(isInitial: Boolean, isFromEmpty: Boolean, filterIndex: Int, scrollTo: BenefitHubFragment.ScrollTo) {
        if (isInitial) {
            updateState(BenefitHubState.InitialListLoading)
        } else {
            updateState(BenefitHubState.ListLoading)
        }

        val itemListObservable = if (isFromEmpty) {
            fetchItemList(filterIndex, true)
        } else {
            // Only an EMPTY_RESPONSE from the cache, which is what CacheItemLoader returns for an
            // empty cache, leads to a fetch. Any other cache error goes straight to the error
            // mapping below.
            getCachedItemList(filterIndex).onErrorResumeNext { throwable ->
                val error = AdError(throwable)
                if (error.adErrorType == AdError.AdErrorType.EMPTY_RESPONSE) {
                    fetchItemList(filterIndex, true)
                } else {
                    Single.error(throwable)
                }
            }
        }

        disposables += itemListObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { itemList ->
                    if (isInitial) {
                        updateState(BenefitHubState.InitialListLoaded(itemList))
                    } else {
                        updateState(BenefitHubState.ListLoaded(itemList, scrollTo))
                    }
                },
                { throwable ->
                    val error = AdError(throwable)
                    BuzzLog.d(TAG, "loadFilterList error. type: ${error.adErrorType}, message: ${error.message}")
                    // Maps the AdError type to a state: timeouts become NetworkError, which
                    // refresh retries; server and invalid-parameter errors become ServerError;
                    // unknown, privacy and not-initialized errors become UnknownError. Empty,
                    // waiting and age-policy errors become CampaignError.
                    when (error.adErrorType) {
                        AdError.AdErrorType.CONNECTION_TIMEOUT -> {
                            updateState(BenefitHubState.NetworkError(error))
                        }
                        AdError.AdErrorType.SERVER_ERROR -> {
                            updateState(BenefitHubState.ServerError(error))
                        }
                        AdError.AdErrorType.UNKNOWN, AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED, AdError.AdErrorType.NOT_INITIALIZED -> {
                            updateState(BenefitHubState.UnknownError("BenefitHubFragmentViewModel loadFilterList error. type: ${error.adErrorType}, message: ${error.message}"))
                        }
                        AdError.AdErrorType.EMPTY_RESPONSE, AdError.AdErrorType.WAITING_FOR_RESPONSE -> {
                            // The current state is stored inside the CampaignError, read at the
                            // moment the error arrives.
                            updateState(BenefitHubState.CampaignError(error, stateLiveData.value!!))
                        }
                        AdError.AdErrorType.INVALID_PARAMETERS -> {
                            updateState(BenefitHubState.ServerError(error))
                        }
                        AdError.AdErrorType.GOOGLE_AGE_POLICY -> {
                            // This age-policy CampaignError is the case isAgePolicyError detects,
                            // and loadTotalReward uses it to show 0.
                            updateState(BenefitHubState.CampaignError(error, stateLiveData.value!!))
                        }
                    }
                }
            )
    }

    private fun getCachedItemList(filterIndex: Int): Single<List<FeedListItem>> {
        BuzzLog.d(TAG, "getCachedItemList filterIndex: $filterIndex")
        // CacheItemLoader only reads the loader cache and makes no network request.
        return feedRemoteConfigService.feedRemoteConfig.flatMap(CacheItemLoader(filterIndex, this))
    }

    private fun fetchItemList(filterIndex: Int, isRefresh: Boolean): Single<List<FeedListItem>> {
        // The list returned is always the cache after the fetch, read through getCachedItemList,
        // not the fetch result itself. A failed fetch still yields whatever is cached, and fails
        // with EMPTY_RESPONSE only when that cache is empty too.
        return feedRemoteConfigService.feedRemoteConfig.flatMap(FeedListFetcher(filterIndex, this, isRefresh)).doOnSuccess {
            // Every successful or failed fetch overwrites the flag. loadMoreItemsIfEnabled
            // reads it to skip auto-loading after a failed fetch.
            itemListLoadFailed = false
        }.doOnError {
            itemListLoadFailed = true
        }.onErrorResumeNext {
            Single.just(emptyList())
        }.flatMap {
            getCachedItemList(filterIndex)
        }
    }

    private fun fetchTotalReward(filterIndex: Int): Single<Int> {
        // Uses the same filter lookup as the list loaders, so the total matches the selected
        // filter's request data.
        return feedRemoteConfigService.feedRemoteConfig.flatMap(RewardFetcher(filterIndex, this))
    }

    fun resetRetryCount() {
        retryCount = 0
    }

    fun isBuzzBoosterEnabled(): Boolean {
        return BuzzAdBenefitBase.getInstance().isBuzzBoosterEnabled
    }

    /**
     * Null whenever BuzzBooster is disabled, so listener registration and removal are both
     * skipped.
     */
    private fun getBuzzBooster(): BuzzBooster? {
        return if (isBuzzBoosterEnabled()) {
            BuzzBooster.getInstance()
        } else {
            null
        }
    }

    /**
     * Asks the privacy policy manager from the global base component, not the injected
     * privacyPolicyManager that isPrivacyPolicyRecoverable uses.
     */
    private fun isPrivacyPolicyAllowed(): Boolean =
        BuzzAdBenefitBase.getInstance().getBenefitBaseComponent().privacyPolicyManager().canAllocateAd()

    fun getShowProfileBanner(): LiveData<Boolean> = showProfileBannerState

    internal fun getDailyRewardService() = dailyRewardService

    fun getDailyRewardState(): LiveData<DailyReward> = dailyRewardStateData

    fun getToastMessage(): LiveData<String> = toastMessageEvent

    fun getTotalReward(): LiveData<Int> = totalRewardData

    fun getOpenPrivacyPolicyPage(): LiveData<Boolean> = openPrivacyPolicyPageEvent

    fun getHideBaseRewardDialog(): LiveData<Boolean> = hideBaseRewardDialogEvent

    private fun getUserProfile(): UserProfile {
        return authManager.userProfile
    }

    private fun isPrivacyPolicyRecoverable(): Boolean {
        val isRecoverableState = stateLiveData.value is BenefitHubState.PrivacyPolicyNotGrantedError ||
                stateLiveData.value is BenefitHubState.PrivacyPolicyRevokedError
        // Recoverable needs both: the state is one of the two privacy errors, and the injected
        // manager now allows ad allocation.
        return isRecoverableState && privacyPolicyManager.canAllocateAd()
    }

    fun processPrivacyPolicyGrantedState() {
        // The first list after the privacy grant uses the initial states, so its success leads on
        // to processInitialListLoadedState.
        loadFilterList(true, false, getSelectedFilterIndex(), BenefitHubFragment.ScrollTo.BOTTOM)
        updateEventZoneData.value = EventZoneState(dailyRewardEnabled, rouletteEnabled)
    }

    fun processInitialListLoadedState() {
        // A successful initial load clears earlier refresh retries, starts the daily reward check
        // and queues the ad id check.
        resetRetryCount()
        dailyRewardViewModelHelper.checkDailyReward()
        updateState(BenefitHubState.CheckAdIdChanged)
    }

    /**
     * When daily reward detail page is closed, check if it needs to show the interstitial ad.
     */
    fun onDailyRewardDetailPageCloseButtonClicked() {
        dailyRewardViewModelHelper.showDailyRewardInterstitial()
    }

    fun getShowLoadingView(): LiveData<Boolean> = showLoadingViewData

    fun getRetryCount(): Int = retryCount

    fun processInitialListLoadingState() {
        // The total reward is requested in parallel with the initial list, for the same selected
        // filter.
        loadTotalReward(getSelectedFilterIndex())
    }

    fun getShowScrollToTopButton(): LiveData<Boolean> = showScrollToTopButtonData

    fun getCollapseAppBar(): LiveData<Boolean> = collapseAppBarEvent

    internal fun getDailyRewardInterstitialBannerPlacementId() =
        feedRemoteConfigService.dailyRewardInterstitialBannerPlacementId

    internal fun getDailyRewardDetailBannerPlacementId() =
        feedRemoteConfigService.dailyRewardDetailBannerPlacementId

    internal fun getBuzzBenefitHeaderEnabled() =
        feedRemoteConfigService.buzzBenefitHeaderEnabled

    internal fun getDailyRewardInterstitialUnitId() =
        feedRemoteConfigService.dailyRewardInterstitialUnitId

    fun getDailyRewardInterstitialNativeAd(): NativeAd? {
        return dailyRewardViewModelHelper.interstitialAd
    }

    fun getRefreshButtonClicked(): Boolean {
        return refreshButtonClicked
    }

    fun getUpdateEventZone(): LiveData<EventZoneState> = updateEventZoneData

    fun onListLoaded() {
        updateState(BenefitHubState.Idle(stateLiveData.value))
    }

    fun isPrivacyPolicyBottomSheetShown(): Boolean = privacyPolicyBottomSheetShown

    fun setPrivacyPolicyBottomSheetShown(shown: Boolean) {
        privacyPolicyBottomSheetShown = shown
    }

    fun getState(): LiveData<BenefitHubState> = stateLiveData

    /**
     * Returns an empty name only when the filter list has no value.
     */
    fun getCurrentFilterName(): String =
        filterItemListData.value?.get(getSelectedFilterIndex())?.name ?: ""

    /**
     * Each guard returns early, so the external profile is fetched only when the game exists, is
     * integrated, has no profile yet and an adId is available.
     */
    private fun initBuzzRoulette() {
        if (sdkFeedGame == null) {
            BuzzLog.d(TAG, "initBuzzRoulette FAIL buzzRoulette is null")
            return
        }
        if (getExternalProfileUseCase == null) {
            BuzzLog.d(TAG, "initBuzzRoulette FAIL getExternalProfileUseCase is null")
            return
        }
        if (!sdkFeedGame.isIntegrated) {
            BuzzLog.d(TAG, "initBuzzRoulette FAIL buzzRoulette is not integrated")
            return
        }
        if (sdkFeedGame.isProfileSet) {
            BuzzLog.d(TAG, "initBuzzRoulette BYPASS buzzRoulette.profile is already set")
            return
        }
        val adId = authManager?.getUserProfile()?.adId ?: return
        disposables += getExternalProfileUseCase.execute(feedConfig.unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { externalProfile ->
                    BuzzLog.d(TAG, "initBuzzRoulette TRY buzzRoulette.setProfile")
                    // Pairs the fetched external profile with the adId read before the request.
                    // Errors are only logged.
                    sdkFeedGame.setProfile(externalProfile, adId)
                },
                { error ->
                    BuzzLog.d(TAG, "initBuzzRoulette error: $error")
                },
            )
    }

    fun navigateToRoulette(activity: Activity) {
        // Does nothing when no SdkFeedGame was supplied.
        sdkFeedGame?.start(activity = activity, startListener = RouletteStartListener())
    }

    /**
     * A successful total is cached through the use case. On error the shown value falls back to 0
     * for age-policy errors, or to INITIAL_TOTAL_REWARD otherwise.
     */
    private fun loadTotalReward(selectedIndex: Int) {
        disposables += fetchTotalReward(selectedIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { totalReward ->
                    totalRewardData.value = totalReward
                    remoteRetrieveTotalRewardUseCase.cacheReward(totalReward)
                },
                { error ->
                    BuzzLog.d(TAG, "loadTotalReward error. message: ${error.message}")
                    if (isAgePolicyError()) {
                        totalRewardData.value = 0
                    } else {
                        totalRewardData.value = INITIAL_TOTAL_REWARD
                    }
                }
            )
    }

    fun onItemListScrollStateIdle(position: Int) {
        loadMoreItemsIfEnabled(position)
    }

    /**
     * The caller passes a scroll position. The next page is loaded only when that position lies
     * past the end of the cached list of the selected filter.
     */
    private fun loadMoreItemsIfEnabled(position: Int) {
        // Auto-loading runs only from Idle, so it cannot start while a load, error or dialog state
        // is current.
        if (stateLiveData.value !is BenefitHubState.Idle) {
            return
        }
        if (!autoLoadingEnabled) {
            // feature is not enabled
            return
        }
        if (itemListLoadFailed) {
            // the last item list fetch failed
            return
        }
        // Reads the selected filter's cache first. ScrollListLoader fetches only when the position
        // lies beyond it, and its errors are just logged, so a scroll that stops short of the end
        // changes nothing.
        disposables += getCachedItemList(getSelectedFilterIndex())
            .flatMap(ScrollListLoader(position, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itemList ->
                updateState(BenefitHubState.ListLoaded(itemList, BenefitHubFragment.ScrollTo.STAY))
            }, { error ->
                BuzzLog.d(TAG, "loadMoreItems error: $error")
            })
    }

    fun setNewAppBarCollapseState(newState: AppBarCollapseState) {
        appBarCollapseStateData.value = newState
    }

    fun getAppBarCollapseState(): LiveData<AppBarCollapseState> = appBarCollapseStateData

    fun getFeedDynamicBannerPlacementId(): LiveData<String> = feedDynamicBannerPlacementIdData

    /**
     * Subscribed from init, so the placement id is requested once for each view model.
     */
    private fun loadDynamicBannerPlacement() {
        disposables += feedRemoteConfigService.feedDynamicBannerPlacementId
            .subscribe(
                { placementId ->
                    feedDynamicBannerPlacementIdData.value = placementId
                },
                { error ->
                    BuzzLog.d(TAG, "placementId error: $error")
                }
            )
    }

    fun getShowInquiryPage(): LiveData<Boolean> = showInquiryPageEvent
    fun getFilterItemList(): LiveData<List<BenefitHubFilterItem>> = filterItemListData

    /**
     * Returns DEFAULT_TAB_INDEX only when the list value is null. A list with no selected item
     * gives -1 from indexOfFirst.
     */
    fun getSelectedFilterIndex(): Int {
        return filterItemListData.value?.indexOfFirst { it.isSelected } ?: DEFAULT_TAB_INDEX
    }

    fun checkAdIdChanged() {
        // Builds request data for the selected filter the same way the fetchers do and passes the
        // current adId to the tracker, which reports whether the id changed.
        disposables += feedRemoteConfigService.feedRemoteConfig
            .flatMap { config ->
                config.getRequestData(0, config.getFilterNames(0).get(getSelectedFilterIndex()))?.let { requestData ->
                    adIdChangeTrackService.trackAdIdChange(
                        refresh = false,
                        revenueTypes = requestData.revenueTypes,
                        categories = requestData.categories,
                        cpsCategories = requestData.cpsCategories,
                        adId = getUserProfile().adId
                    )
                } ?: kotlin.run {
                    // Missing request data becomes an error, so the chain still moves on to
                    // CheckBaseReward below.
                    Single.error<Boolean>(Exception("FeedRequestData is null"))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isChanged ->
                    if (isChanged) {
                        updateState(BenefitHubState.ShowAdIdChangedDialog)
                    } else {
                        // The adId is stored only when no change was found. On error nothing is
                        // stored.
                        adIdChangeTrackService.storeAdId(getUserProfile().adId)
                        updateState(BenefitHubState.CheckBaseReward)
                    }
                },
                { error ->
                    BuzzLog.d(TAG, "checkAdIdChanged error: ", error)
                    updateState(BenefitHubState.CheckBaseReward)
                }
            )
    }

    fun onAdIdChangedDialogClosedWithYes() {
        // Yes stores the current adId. No leaves the stored id as it was.
        adIdChangeTrackService.storeAdId(getUserProfile().adId)
        updateState(BenefitHubState.CheckBaseReward)
    }

    fun onAdIdChangedDialogClosedWithNo() {
        updateState(BenefitHubState.CheckBaseReward)
    }

    /**
     * An empty or unknown name falls back to ALL_FILTER_INDEX, so callers always get a usable
     * index.
     */
    internal fun getFilterIndexFromName(filterName: String): Int {
        if (filterName.isEmpty()) {
            BuzzLog.e(TAG, "filterName is empty. Return ALL_FILTER_INDEX.")
            return ALL_FILTER_INDEX
        }
        val index = filterItemListData.value?.indexOfFirst { it.name == filterName } ?: -1
        if (index == -1) {
            BuzzLog.e(TAG, "Cannot find filter index from name: $filterName. Return ALL_FILTER_INDEX.")
            return ALL_FILTER_INDEX
        }
        return index
    }

    fun checkRouletteAvailability(body: (Boolean) -> Unit) {
        BuzzLog.d(TAG, "checkRouletteAvailability")
        // When no SdkFeedGame was supplied, body is never called.
        if (sdkFeedGame != null) {
            // getApplication supplies the application context for the game launch.
            sdkFeedGame.launch(getApplication())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { enableRoulette ->
                        RouletteAvailabilityCallback(sdkFeedGame, this, body).invoke(enableRoulette)
                    },
                    { error ->
                        // When the availability check fails, the roulette is treated as unavailable.
                        RouletteFailureHandler(body).invoke(error)
                    }
                )
        }
    }

    fun onPopActivationFailed() {
        updateState(BenefitHubState.Idle(stateLiveData.value))
    }

    fun onPrivacyPolicyRevoked() {
        updateState(BenefitHubState.PrivacyPolicyRevokedError(privacyPolicyManager))
    }

    fun onPrivacyPolicyGranted() {
        updateState(BenefitHubState.PrivacyPolicyGranted)
    }

    fun onPrivacyPolicyButtonClicked() {
        updateState(BenefitHubState.PrivacyPolicyNotGrantedError(privacyPolicyManager))
    }

    fun getBiEventTracker(): BenefitHubBiEventTracker {
        return biEventTracker
    }

    /**
     * Runs as the flatMap step after the remote config loads. It picks the request data for
     * filterIndex and asks the feed loader to fetch, with shouldRefresh passed through. An index
     * outside the filter names throws inside flatMap, and the Single turns that into an error.
     */
    internal class FeedListFetcher(
        private val filterIndex: Int,
        private val model: BenefitHubFragmentViewModel,
        private val shouldRefresh: Boolean
    ) : (FeedRemoteConfig) -> Single<List<FeedListItem>> {

        override fun invoke(feedRemoteConfig: FeedRemoteConfig): Single<List<FeedListItem>> {
            // Missing request data for the filter name becomes an error Single instead of a fetch.
            val feedRequestData = feedRemoteConfig.getRequestData(
                0,
                feedRemoteConfig.getFilterNames(0)[filterIndex]
            ) ?: return Single.error(Exception("FeedRequestData is null"))

            return model.feedItemLoaderManager
                .getFeedListItemLoader(model.feedConfig)
                .fetch(
                    shouldRefresh,
                    feedRequestData.revenueTypes,
                    feedRequestData.categories,
                    feedRequestData.cpsCategories,
                    feedRequestData.shouldLoadArticle,
                    feedRequestData.requestTarget,
                    feedRequestData.adnetworkCampaignTypes,
                    feedRequestData.forceRevenueTypes,
                )
        }
    }

    /**
     * Same request-data lookup as FeedListFetcher, but only the revenue types and both category
     * lists reach getReward, with its first argument false.
     */
    internal class RewardFetcher(
        private val filterIndex: Int,
        private val model: BenefitHubFragmentViewModel
    ) : (FeedRemoteConfig) -> Single<Int> {

        override fun invoke(feedRemoteConfig: FeedRemoteConfig): Single<Int> {
            val feedRequestData = feedRemoteConfig.getRequestData(
                0,
                feedRemoteConfig.getFilterNames(0)[filterIndex]
            ) ?: return Single.error(Exception("FeedRequestData is null"))

            return model.remoteRetrieveTotalRewardUseCase.getReward(
                false,
                feedRequestData.revenueTypes,
                feedRequestData.categories,
                feedRequestData.cpsCategories
            )
        }
    }

    /**
     * Reads the loader cache with the same request data a fetch would use, so it returns what
     * FeedListFetcher stored for that filter.
     */
    internal class CacheItemLoader(
        private val filterIndex: Int,
        private val model: BenefitHubFragmentViewModel,
    ) : (FeedRemoteConfig) -> Single<List<FeedListItem>> {

        override fun invoke(feedRemoteConfig: FeedRemoteConfig): Single<List<FeedListItem>> {
            val feedRequestData = feedRemoteConfig.getRequestData(
                0,
                feedRemoteConfig.getFilterNames(0)[filterIndex]
            ) ?: return Single.error(Exception("FeedRequestData is null"))

            val cachedItemList = model.feedItemLoaderManager
                .getFeedListItemLoader(model.feedConfig)
                .loadCache(
                    false,
                    feedRequestData.revenueTypes,
                    feedRequestData.categories,
                    feedRequestData.cpsCategories,
                    feedRequestData.shouldLoadArticle,
                    feedRequestData.requestTarget,
                    feedRequestData.adnetworkCampaignTypes,
                    feedRequestData.forceRevenueTypes,
                )
            // An empty cache is reported as EMPTY_RESPONSE. loadFilterList uses this to fall back
            // to a fetch, and fetchItemListAndCheckNoFill uses it to report no fill.
            return if (cachedItemList.isEmpty()) {
                Single.error(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
            } else {
                Single.just(cachedItemList)
            }
        }
    }

    // Loads the next page only once the given index lies past the last item of the list.
    internal class ScrollListLoader(
        private val index: Int,
        private val model: BenefitHubFragmentViewModel
    ) : (List<FeedListItem>) -> Single<List<FeedListItem>> {

        /**
         * Worked example: with 10 cached items, the indices are 0 to 9. Position 9 gives 9 >= 9
         * and stops, while position 10 gives 9 >= 10 false and triggers a non-refresh fetch.
         */
        override fun invoke(itemList: List<FeedListItem>): Single<List<FeedListItem>> {
            return when {
                itemList.isEmpty() -> Single.error(Exception("The list can not be scrolled because it is empty."))
                itemList.size - 1 >= index -> Single.error(Exception("Not reached to the end of the list"))
                else -> {
                    // ListLoading is posted before the fetch, so a second scroll while this runs
                    // fails the Idle check in loadMoreItemsIfEnabled.
                    model.updateState(BenefitHubState.ListLoading)
                    model.fetchItemList(model.getSelectedFilterIndex(), false)
                }
            }
        }
    }

    private object AutoLoadingErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.d(TAG, "tryAutoLoading error: $error")
        }
    }

    // An empty response is turned into an empty list; other errors are passed on.
    internal object FetchErrorMapper : (Throwable) -> Single<List<FeedListItem>> {
        override fun invoke(e: Throwable): Single<List<FeedListItem>> {
            val adError = AdError(e)

            BuzzLog.d(
                TAG,
                "fetchItemList error. type: ${adError.adErrorType}, message: ${adError.message}"
            )

            return if (adError.adErrorType == AdError.AdErrorType.EMPTY_RESPONSE) {
                Single.just(emptyList())
            } else {
                Single.error(e)
            }
        }
    }

    private class ListLoadedCallback(
        private val isInitialLoad: Boolean,
        private val model: BenefitHubFragmentViewModel,
        private val scrollTo: BenefitHubFragment.ScrollTo
    ) : (List<FeedListItem>) -> Unit {

        override fun invoke(itemList: List<FeedListItem>) {
            if (isInitialLoad) {
                model.updateState(BenefitHubState.InitialListLoaded(itemList.toList()))
            } else {
                model.updateState(
                    BenefitHubState.ListLoaded(itemList.toList(), scrollTo)
                )
            }
        }
    }

    /**
     * Turns the game's launch result into one answer for the caller.
     */
    private class RouletteAvailabilityCallback(
        private val game: SdkFeedGame,
        private val model: BenefitHubFragmentViewModel,
        private val callback: (Boolean) -> Unit
    ) : (Boolean) -> Unit {

        override fun invoke(isSuccess: Boolean) {
            BuzzLog.d(TAG, "checkRouletteAvailability success: $isSuccess isAvailable: ${game.isAvailable} isCanAllocateAd: ${model.isPrivacyPolicyAllowed()}")

            // The roulette counts as available only when the launch succeeded, the game reports
            // itself available and the global privacy policy allows ads. Any failed condition
            // gives false.
            if (isSuccess && game.isAvailable && model.isPrivacyPolicyAllowed()) {
                BuzzLog.d(TAG, "checkRouletteAvailability success")
                callback(true)
            } else {
                BuzzLog.d(TAG, "checkRouletteAvailability fail")
                callback(false)
            }
        }
    }

    /**
     * A failed launch gives the caller false, the same as an unavailable roulette.
     */
    private class RouletteFailureHandler(
        private val callback: (Boolean) -> Unit
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            BuzzLog.d(TAG, "checkRouletteAvailability fail with error = ${e.message}")
            callback(false)
        }
    }

    internal object IsEmptyMapper : (List<FeedListItem>) -> Single<Boolean> {
        override fun invoke(list: List<FeedListItem>): Single<Boolean> {
            return Single.just(list.isEmpty())
        }
    }

    // Any error is treated as an empty result.
    internal object ErrorToTrueMapper : (Throwable) -> Single<Boolean> {
        override fun invoke(e: Throwable): Single<Boolean> {
            return Single.just(true)
        }
    }

    internal object RemoteConfigCombiner : (Boolean, Boolean, FeedRemoteConfig, Boolean) -> List<Any> {
        override fun invoke(
            isDailyRewardEnabled: Boolean,
            isFeedRouletteEnabled: Boolean,
            feedRemoteConfig: FeedRemoteConfig,
            isOptInPopEnabled: Boolean
        ): List<Any> {
            return listOf(
                isDailyRewardEnabled,
                isFeedRouletteEnabled,
                feedRemoteConfig,
                isOptInPopEnabled
            )
        }
    }

    private object RemoteConfigBannerErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.e(TAG, "Failed to load remote config: BuzzBenefitUserProfileBannerEnabled", error)
        }
    }

    private object PopActivationErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.e(TAG, "Failed to load remote config: BuzzBenefitPopActivationModalEnabled", error)
        }
    }

    private class RouletteStartListener: FeedGameStartListener {
        override fun onSuccess() {}
        override fun onFailure() {}
    }

    private class BaseRewardErrorHandler(
        private val reward: BaseReward,
        private val model: BenefitHubFragmentViewModel
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.d(TAG, "Failed to handle base reward: $reward", error)
            model.updateState(BenefitHubState.CheckDailyReward)
        }
    }

    private object PlacementIdErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.e(TAG, "Failed to load FeedBottomBannerPlacementId", error)
        }
    }

    private object ExternalProfileErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.d(TAG, "Fail to get externalProfile: \$error")
        }
    }

    companion object {
        private const val MAX_RETRY_COUNT = 3
        /**
         * 3 * 60 * 10 = 1800, which delay in startBaseRewardCloseTimer reads as milliseconds.
         */
        private const val BASE_REWARD_CLOSE_TIME = (3 * 60 * 10).toLong()
        private const val INITIAL_TOTAL_REWARD = 135000
        private const val TAG = "BenefitHubFragmentViewModel"
        /**
         * Both indices are 0, and several methods compare the selected index with a literal 0 as
         * well, so the first filter is the default, the "all" filter and the one whose reloads use
         * the initial states.
         */
        const val DEFAULT_TAB_INDEX = 0
        const val ALL_FILTER_INDEX = 0
    }

    /**
     * Emitted by loadConfigs and processPrivacyPolicyGrantedState to tell the view which event
     * zone entries to show.
     */
    data class EventZoneState(val isDailyRewardEnabled: Boolean, val isRouletteEnabled: Boolean)
}
