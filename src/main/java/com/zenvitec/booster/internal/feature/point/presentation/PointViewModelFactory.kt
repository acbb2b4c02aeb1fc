/*
 * Supplies PointViewModel to the view model provider, passing the FetchPoint use case and the user
 * id received under the UserId qualifier. A request for any class that is not assignable from
 * PointViewModel throws IllegalArgumentException without a message.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointViewModelFactory(
    private val fetchPoint: FetchPoint,
    @UserId private val userId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PointViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PointViewModel(
                fetchPoint,
                userId
            ) as T
        }

        throw IllegalArgumentException()
    }
}
