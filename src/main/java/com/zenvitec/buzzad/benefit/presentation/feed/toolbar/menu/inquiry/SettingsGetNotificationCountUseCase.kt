package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.y_2

/**
 * Notification count source for the settings menu; like the inquiry one, it hands a fixed 0 to
 * y_2.p.
 */
class SettingsGetNotificationCountUseCase : GetNotificationCountUseCase {
    override fun execute(): y_2<Int> {
        return y_2.p(0)
    }
}
