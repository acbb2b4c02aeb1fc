/*
 * Creates MyRewardsViewModel instances for a ViewModelProvider, passing each one the config and
 * rewards use cases and the user id injected with the @UserId qualifier.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class MyRewardsViewModelFactory(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val fetchMyRewards: FetchMyRewards,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of MyRewardsViewModel; the cast to T is
        // unchecked.
        if (modelClass.isAssignableFrom(MyRewardsViewModel::class.java)) {
            return MyRewardsViewModel(fetchBuzzBoosterConfig, fetchMyRewards, userId) as T
        }
        // Any other requested class fails here with an IllegalArgumentException that carries no
        // message.
        throw IllegalArgumentException()
    }
}
