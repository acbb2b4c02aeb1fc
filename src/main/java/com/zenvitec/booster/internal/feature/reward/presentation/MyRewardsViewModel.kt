package com.zenvitec.booster.internal.feature.reward.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single

/**
 * Exposes a single view state that combines the user's rewards with the plugin and theme settings
 * from the config.
 */
internal class MyRewardsViewModel(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val fetchMyRewards: FetchMyRewards,
    private val userId: String,
) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState>()
    private val disposables = CompositeDisposable()

    val viewState: LiveData<ViewState>
        get() = _viewState

    fun loadReward() {
        // Waits for both the rewards fetch and the config fetch. Only the pair of results reaches
        // the view, so a failure in either produces no state.
        Single.zip(
            fetchMyRewards(userId),
            fetchBuzzBoosterConfig(),
            { myRewards: MyRewards, buzzBoosterConfig: BuzzBoosterConfig -> myRewards to buzzBoosterConfig },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Inside this block, first is the rewards and second is the config.
                    with(it) {
                        val pointEnable = second.plugins.point
                        val externalPointEnable = second.plugins.externalPoint is ExternalPointPlugin.Enabled
                        // A disabled external point plugin has no landing URL, so the view gets an
                        // empty string instead of null.
                        val externalPointLandingUrl = (second.plugins.externalPoint as? ExternalPointPlugin.Enabled)?.landingUrl
                            .orEmpty()
                        val isGifticonEnabled = second.plugins.isGifticonEnabled
                        val isCouponEnabled = second.plugins.isCouponEnabled
                        val isTicketEnabled = second.plugins.isTicketEnabled
                        val brandColorTheme = second.brandColorTheme
                        // postValue hands the value to the main thread. If several values are
                        // posted before it runs, only the last one is delivered.
                        _viewState.postValue(
                            ViewState(
                                pointEnable,
                                externalPointEnable,
                                externalPointLandingUrl,
                                isGifticonEnabled,
                                isCouponEnabled,
                                isTicketEnabled,
                                first,
                                brandColorTheme,
                            ),
                        )
                    }
                },
                {
                    // errors are ignored
                },
            ).let {
                // Keeps the subscription so it can be disposed when the ViewModel is cleared.
                disposables.add(it)
            }
    }

    /**
     * Disposing here stops a pending load from posting to a ViewModel that is already gone.
     */
    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    data class ViewState(
        val isPointEnabled: Boolean,
        val isExternalPointEnabled: Boolean,
        val externalPointLandingUrl: String,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
        val myRewards: MyRewards,
        val brandColorTheme: BrandColorTheme,
    )
}
