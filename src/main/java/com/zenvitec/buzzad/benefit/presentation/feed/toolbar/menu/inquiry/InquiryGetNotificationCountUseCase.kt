package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.y_2

/**
 * Notification count source for the inquiry menu; it hands a fixed 0 to y_2.p, so the badge it
 * drives stays in its zero state.
 */
class InquiryGetNotificationCountUseCase : GetNotificationCountUseCase {
    override fun execute(): y_2<Int> {
        return y_2.p(0)
    }
}
