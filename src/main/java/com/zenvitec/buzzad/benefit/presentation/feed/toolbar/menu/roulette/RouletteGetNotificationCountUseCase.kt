/*
 * Feeds the roulette menu badge by passing through the Single from the injected SdkFeedGame's
 * getNotificationCount without changing its value.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.Single

class RouletteGetNotificationCountUseCase(
    private val buzzRoulette: SdkFeedGame
) : GetNotificationCountUseCase {

    override fun execute(): Single<Int> {
        return buzzRoulette.getNotificationCount()
    }
}
