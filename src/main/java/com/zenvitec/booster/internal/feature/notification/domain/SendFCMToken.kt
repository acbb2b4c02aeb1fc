/*
 * Forwards a token and user id unchanged to FCMService, returning its Completable.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

class SendFCMToken(
    private val fcmService: FCMService
) {
    operator fun invoke(token: String, userId: String): Completable {
        return fcmService.sendToken(token, userId)
    }
}
