package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class BenefitHubFragmentViewModel {

    internal class FeedListFetcher(
        private val filterIndex: Int,
        private val model: BenefitHubFragmentViewModel,
        private val shouldRefresh: Boolean
    ) : (FeedRemoteConfig) -> Single<List<FeedListItem>> {

        override fun invoke(feedRemoteConfig: FeedRemoteConfig): Single<List<FeedListItem>> {
            // The filter name is looked up at position 0 of the config, and filterIndex must lie
            // within that list, or the lookup throws instead of returning the null error below.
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

    internal class RewardFetcher(
        private val filterIndex: Int,
        private val model: BenefitHubFragmentViewModel
    ) : (FeedRemoteConfig) -> Single<Int> {

        override fun invoke(feedRemoteConfig: FeedRemoteConfig): Single<Int> {
            val feedRequestData = feedRemoteConfig.getRequestData(
                0,
                feedRemoteConfig.getFilterNames(0)[filterIndex]
            ) ?: return Single.error(Exception("FeedRequestData is null"))

            // Passing false here mirrors the cache load, which also passes false, while the list
            // fetch passes shouldRefresh.
            return model.remoteRetrieveTotalRewardUseCase.getReward(
                false,
                feedRequestData.revenueTypes,
                feedRequestData.categories,
                feedRequestData.cpsCategories
            )
        }
    }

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
            // An empty cache is reported as EMPTY_RESPONSE so that FetchErrorMapper can turn it
            // back into an empty list rather than a failure.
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

        override fun invoke(itemList: List<FeedListItem>): Single<List<FeedListItem>> {
            return when {
                itemList.isEmpty() -> Single.error(Exception("The list can not be scrolled because it is empty."))
                // With 5 items, an index of 4 or less is still inside the list and fails here;
                // only an index of 5 or more triggers a new page load.
                itemList.size - 1 >= index -> Single.error(Exception("Not reached to the end of the list"))
                else -> {
                    // The loading state is set before the fetch starts, and the fetch always uses
                    // the model's currently selected filter, not the filter this loader was built
                    // with.
                    model.setState(BenefitHubState.ListLoading)
                    // Passing false asks the fetch not to refresh, so the new page follows the
                    // items already loaded.
                    model.fetchItemList2(model.selectedFilterIndex, false)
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
            // Any throwable is wrapped so its error type can be checked; errors that do not map to
            // EMPTY_RESPONSE are passed on as the original exception, not the wrapper.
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
                // The list is copied, so the state does not share the caller's list instance.
                model.setState(BenefitHubState.InitialListLoaded(itemList.toList()))
            } else {
                model.setState(
                    BenefitHubState.ListLoaded(itemList.toList(), scrollTo)
                )
            }
        }
    }

    private class RouletteAvailabilityCallback(
        private val game: SdkFeedGame,
        private val model: BenefitHubFragmentViewModel,
        private val callback: (Boolean) -> Unit
    ) : (Boolean) -> Unit {

        override fun invoke(isSuccess: Boolean) {
            BuzzLog.d(TAG, "checkRouletteAvailability success: $isSuccess isAvailable: ${game.isAvailable} isCanAllocateAd: ${model.isPrivacyPolicyAllowed}")

            // All three must hold; a successful check on an unavailable game or without privacy
            // consent still reports false.
            if (isSuccess && game.isAvailable && model.isPrivacyPolicyAllowed) {
                BuzzLog.d(TAG, "checkRouletteAvailability success")
                callback(true)
            } else {
                BuzzLog.d(TAG, "checkRouletteAvailability fail")
                callback(false)
            }
        }
    }

    private class RouletteFailureHandler(
        private val callback: (Boolean) -> Unit
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            BuzzLog.d(TAG, "checkRouletteAvailability fail with error = ${e.message}")
            // An error while checking is reported as "not available" rather than passed on, so the
            // callback is always called exactly once, with true or false.
            callback(false)
        }
    }

    internal object IsEmptyMapper : (List<FeedListItem>) -> Single<Boolean> {
        override fun invoke(list: List<FeedListItem>): Single<Boolean> {
            // Emits true when the list has no items, so downstream code gets true for "empty".
            return Single.just(list.isEmpty())
        }
    }

    // Any error is treated as an empty result.
    internal object ErrorToTrueMapper : (Throwable) -> Single<Boolean> {
        override fun invoke(e: Throwable): Single<Boolean> {
            // Pairs with IsEmptyMapper: a failed load also yields true, so callers cannot tell an
            // error from an empty list.
            return Single.just(true)
        }
    }

    /**
     * The order of the returned list is fixed: daily reward flag, roulette flag, config, opt-in
     * flag. Readers index into it by position, so the order must not change.
     */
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
        /**
         * Starting the roulette needs a listener, but neither outcome triggers anything here.
         */
        override fun onSuccess() {}
        override fun onFailure() {}
    }

    private class BaseRewardErrorHandler(
        private val reward: BaseReward,
        private val model: BenefitHubFragmentViewModel
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.d(TAG, "Failed to handle base reward: $reward", error)
            // After a base reward fails, the flow still moves on to the daily reward check instead
            // of stopping.
            model.setState(BenefitHubState.CheckDailyReward)
        }
    }

    private object PlacementIdErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            BuzzLog.e(TAG, "Failed to load FeedBottomBannerPlacementId", error)
        }
    }

    private object ExternalProfileErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // The escaped dollar sign means the literal text "$error" is logged, not the error's
            // value.
            BuzzLog.d(TAG, "Fail to get externalProfile: \$error")
        }
    }

    companion object {
        private const val TAG = "BenefitHubFragmentViewModel"
    }
}
