/*
 * Waits for two remote-config streams, a placement id and a bottom-banner enabled flag, each
 * observed on the main thread, and starts initialization only once both are present and the state
 * is still Idle. Initialization sets the state to Initialize with that id, then forever-observes
 * the app bar collapse state to switch between Show and Hide, and sets up bridge-banner config by
 * entry point type. placementId, feedBottomBannerEnabled and _state are shared by both stream
 * callbacks. onCleared must be called to detach the forever observer and dispose the tracked
 * subscriptions.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import io.reactivex.disposables.CompositeDisposable

/**
 * 1. placementId 를 가져온다 (feedBottomBannerPlacementId).
 * 2. feed bottom banner 가 활성화 되어있는지 확인한다 (isFeedBottomBannerEnabled).
 * 3. 1과 2가 모두 완료되면 초기화가 진행된다.
 * 4. 초기화가 진행되면, state 가 Idle -> Initialize 로 변경된다.
 * 5. Initialize 로 변경되면, appBarCollapseState 에 따라 banner 표시여부가 결정된다.
 * 6. 동시에 banner bridging 설정이 진행된다 (feedBannerConfigRepository).
 */
internal class BenefitHubBuzzBannerViewModel(
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val appBarCollapseState: LiveData<AppBarCollapseState>,
    private val feedBannerConfigRepository: FeedBannerConfigRepository,
    private val entryPoint: EntryPoint?,
) {
    /**
     * Starting at Idle matters: startInitialization proceeds only from Idle, and the state never
     * returns to Idle, so initialization runs at most once.
     */
    private val _state = MutableLiveData<BenefitHubBuzzBannerViewState>(BenefitHubBuzzBannerViewState.Idle)
    val state: LiveData<BenefitHubBuzzBannerViewState>
        get() = _state

    /**
     * Stays false until one of the bridge flag subscriptions emits.
     */
    private val _isBridgeBannerEnabled = MutableLiveData(false)
    val isBridgeBannerEnabled: LiveData<Boolean>
        get() = _isBridgeBannerEnabled

    /**
     * Stays null until the placement id stream emits, and startInitialization returns early while
     * it is null.
     */
    var placementId: String? = null
    private var feedBottomBannerEnabled: Boolean = false

    private val disposables = CompositeDisposable()

    /**
     * Kept as one instance so removeObserver detaches the exact observer registered with
     * observeForever.
     */
    private val appBarObserver = Observer<AppBarCollapseState> { updateViewState(it) }

    init {
        initFeedBottomBanner()
    }

    /**
     * Either stream may emit first or more than once, and each emission calls startInitialization,
     * which does nothing until both values are ready.
     */
    private fun initFeedBottomBanner() {
        disposables.add(
            feedRemoteConfigService.feedBottomBannerPlacementId
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.placementId = it
                    startInitialization()
                }, FeedBottomPlacementErrorLogger)
        )

        disposables.add(
            feedRemoteConfigService.isFeedBottomBannerEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Comparing with true turns a null or false emission into false.
                    this.feedBottomBannerEnabled = it == true
                    startInitialization()
                }, FeedBottomBannerErrorLogger)
        )
    }

    private fun updateViewState(collapseState: AppBarCollapseState) {
        // COLLAPSED maps to Show; every other collapse value maps to Hide.
        val newState = when (collapseState) {
            AppBarCollapseState.COLLAPSED -> BenefitHubBuzzBannerViewState.Show
            else -> BenefitHubBuzzBannerViewState.Hide
        }
        _state.value = newState
    }

    private fun initFeedBridgeBanner(placementId: String) {
        BuzzLog.d(TAG, "initFeedBridgeBannerConfig placementId: $placementId")

        feedRemoteConfigService.isFeedBridgeBannerEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { featureEnabled ->
                    _isBridgeBannerEnabled.value = featureEnabled

                    // Only an explicit true stores the id; false or null clears the repository's
                    // placement id.
                    if (featureEnabled == true) {
                        feedBannerConfigRepository.setBannerPlacementId(placementId)
                    } else {
                        feedBannerConfigRepository.setBannerPlacementId(null)
                    }
                },
                    FeedBridgeBannerErrorLogger
                )
    }

    private fun initPopBridgeBanner(placementId: String) {
        BuzzLog.d(TAG, "initPopBridgeBannerConfig placementId: $placementId")

        // Same flow as the feed variant, but reads the pop bridge flag and logs with its own error
        // logger.
        feedRemoteConfigService.isPopBridgeBannerEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { featureEnabled ->
                    _isBridgeBannerEnabled.value = featureEnabled

                    if (featureEnabled == true) {
                        feedBannerConfigRepository.setBannerPlacementId(placementId)
                    } else {
                        feedBannerConfigRepository.setBannerPlacementId(null)
                    }
                },
                    PopBridgeBannerErrorLogger
                )
    }

    private fun initBannerConfig(placementId: String) {
        // A null entryPoint takes the feed branch.
        if (entryPoint?.type == EntryPoint.Type.POP) {
            initPopBridgeBanner(placementId)
        } else {
            initFeedBridgeBanner(placementId)
        }

        // Sets the id right away; a later emission of the bridge flag may replace it with null.
        feedBannerConfigRepository.setBannerPlacementId(placementId)
    }

    private fun startInitialization() {
        // Example: the id "a" arrives while the flag is still false, so this returns; when true
        // arrives later, the next call proceeds.
        val placementId = this.placementId ?: return

        if (!feedBottomBannerEnabled) {
            return
        }

        // Later emissions find Initialize, Show or Hide, so the observer is not registered twice.
        if (_state.value != BenefitHubBuzzBannerViewState.Idle) {
            return
        }

        // Must come before observeAppBarState, because observeForever delivers any current
        // collapse value at once and replaces Initialize with Show or Hide.
        this._state.value = BenefitHubBuzzBannerViewState.Initialize(placementId = placementId)

        observeAppBarState()
        initBannerConfig(placementId)
    }

    fun onCleared() {
        removeAppBarObserver()
        // Once disposed, the composite also disposes anything added to it later.
        disposables.dispose()
    }

    private fun observeAppBarState() {
        // observeForever 로 관찰하므로 onCleared 에서 해제한다.
        appBarCollapseState.observeForever(appBarObserver)
    }

    private fun removeAppBarObserver() {
        appBarCollapseState.removeObserver(appBarObserver)
    }

    companion object {
        private const val TAG: String = "BenefitHubBuzzBannerViewModel"

        /**
         * Failures to load the placement id and the enabled flag are logged at debug level, while
         * bridge flag failures use error level.
         */
        private val FeedBottomPlacementErrorLogger = { it: Throwable ->
            BuzzLog.d(TAG, "Failed to load FeedBottomBannerPlacementId", it)
        }

        private val FeedBottomBannerErrorLogger = { it: Throwable ->
            BuzzLog.d(TAG, "Failed to load isFeedBottomBannerEnabled", it)
        }

        private val FeedBridgeBannerErrorLogger = { it: Throwable ->
            BuzzLog.e(TAG, "Failed to load isFeedBridgeBannerEnabled", it)
        }

        private val PopBridgeBannerErrorLogger = { it: Throwable ->
            BuzzLog.e(TAG, "Failed to load isPopBridgeBannerEnabled", it)
        }
    }
}
