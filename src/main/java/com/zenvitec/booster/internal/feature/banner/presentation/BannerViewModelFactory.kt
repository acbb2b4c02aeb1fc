/*
 * Creates BannerViewModel for ViewModelProvider, passing on the banner use case, the injected user
 * id and the config use case.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId

internal class BannerViewModelFactory(
    private val fetchBanners: FetchBanners,
    @UserId private val userId: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any requested class that BannerViewModel cannot be assigned to. This check is
        // what makes the cast to T below hold.
        if (!modelClass.isAssignableFrom(BannerViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        return BannerViewModel(
            fetchBanners,
            userId,
            fetchBuzzBoosterConfig = fetchBuzzBoosterConfig,
        ) as T
    }
}
