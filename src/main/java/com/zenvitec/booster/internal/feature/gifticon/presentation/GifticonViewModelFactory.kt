/*
 * Creates GifticonViewModel from the use cases and user id handed to its constructor, and rejects
 * any other requested class. The user id is marked with the UserId qualifier.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class GifticonViewModelFactory(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for GifticonViewModel or any of its supertypes; for example, asking for
        // ViewModel::class.java also gets a GifticonViewModel.
        if (modelClass.isAssignableFrom(GifticonViewModel::class.java)) {
            // The unchecked cast holds because the check above makes T a supertype of
            // GifticonViewModel.
            return GifticonViewModel(
                fetchGifticons,
                publishGifticon,
                fetchBrandColorTheme,
                userId,
            ) as T
        } else {
            // Any class that is not GifticonViewModel or one of its supertypes ends here, with no
            // message.
            throw IllegalArgumentException()
        }
    }
}
