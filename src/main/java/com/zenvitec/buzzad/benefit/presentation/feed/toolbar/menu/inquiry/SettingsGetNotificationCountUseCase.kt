package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.Single

/**
 * Notification count source for the settings menu; like the inquiry one, it hands a fixed 0 to
 * Single.just.
 */
class SettingsGetNotificationCountUseCase : GetNotificationCountUseCase {
    override fun execute(): Single<Int> {
        return Single.just(0)
    }
}
