/*
 * Wraps the token in an FCMTokenDto and sends it through the network API together with the user id
 * and the injected app key. The API's Completable is returned directly, so its completion and
 * errors reach the caller unchanged.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.zenvitec.booster.internal.feature.notification.domain.FCMService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Completable

internal class FCMServiceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey
    private val appKey: String
) : FCMService {
    override fun sendToken(token: String, userId: String): Completable {
        val fcmTokenDto = FCMTokenDto(token)

        return buzzBoosterApi.sendToken(
            fcmTokenDto,
            userId,
            appKey
        )
    }
}
