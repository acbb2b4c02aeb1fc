/*
 * Builds PointRedemptionHistoryViewModel for the view model provider from the three use cases and
 * the user id it receives under the UserId qualifier. create returns the view model when the
 * requested class is assignable from it, and throws IllegalArgumentException with no message for
 * any other class.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointRedemptionHistoryViewModelFactory(
    private val fetchPointUnit: FetchPointUnit,
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId private val userId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PointRedemptionHistoryViewModel::class.java)) {
            // The arguments follow the view model's parameter order, which lists histories before
            // point unit, unlike this factory's constructor.
            @Suppress("UNCHECKED_CAST")
            return PointRedemptionHistoryViewModel(
                fetchPointRedemptionHistories,
                fetchPointUnit,
                fetchBrandColorTheme,
                userId
            ) as T
        }

        throw IllegalArgumentException()
    }
}
