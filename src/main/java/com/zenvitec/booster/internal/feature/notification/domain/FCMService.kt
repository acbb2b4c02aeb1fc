/*
 * Sends a push token tied to a user id; the Completable reports only success or failure.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

/**
 * Registers the device's push token for a user.
 */
interface FCMService {
    fun sendToken(token: String, userId: String): Completable
}
