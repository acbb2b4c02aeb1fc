package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.Single

/**
 * Notification count source for the inquiry menu; it hands a fixed 0 to Single.just, so the badge it
 * drives stays in its zero state.
 */
class InquiryGetNotificationCountUseCase : GetNotificationCountUseCase {
    override fun execute(): Single<Int> {
        return Single.just(0)
    }
}
